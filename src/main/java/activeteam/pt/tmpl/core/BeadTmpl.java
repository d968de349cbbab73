/*
 * A bead template whose width comes lazily from TmplFactory and falls back to a fixed default when
 * no user width is set.
 */
package activeteam.pt.tmpl.core;

import activeteam.pt.core.TmplType;

public class BeadTmpl extends StructureTmpl  {
	public BeadTmpl(String name){
		super( name );
		_tmplType = TmplType.Bead;
	}
	
	public StructureTmpl clone(String name){
		BeadTmpl tmpl = new BeadTmpl(name);
		this.copyCommonDataTo(tmpl);
		// Bead does not have other params
		return tmpl;
	}		
	
	public int getWidth(){
		// A value of zero or below is treated as not yet looked up, so the factory is asked again
		// on each call until it returns a positive width.
		if(_width <= 0) _width = TmplFactory.getBeadWidth(this);
		// For example, a factory result of 0 gives 20.
		return _width == 0 ? _beadWidth : _width;
	}
	
	public boolean hasValidUsrWidth(){
		if(_width <= 0) _width = TmplFactory.getBeadWidth(this);
		if(_width != 0) return true;
		else return false;
	}
	
	private transient int _width = 0;
	private static final int _beadWidth = 20;
	private static final long serialVersionUID = 2011L;
}
