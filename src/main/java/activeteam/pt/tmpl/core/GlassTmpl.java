/*
 * A structure template that adds a glass type to the shared template data. It appends that type to
 * the common pipe-delimited string and reads it back as the next token, in the same order.
 */
package activeteam.pt.tmpl.core;

import activeteam.pt.core.GlassType;
import activeteam.pt.core.TmplType;

import java.util.StringTokenizer;

public class GlassTmpl extends StructureTmpl  {
	public GlassTmpl(String name){
		super( name );
		_tmplType = TmplType.Glass;
	}
	
	public StructureTmpl clone(String name){
		GlassTmpl tmpl = new GlassTmpl(name);
		this.copyCommonDataTo(tmpl);
		tmpl._glassType = _glassType;
		return tmpl;
	}
	
	public boolean isCompatibleWith(GlassType glassType){
		// Any on either side matches everything; otherwise both types must be the same.
		if( (_glassType != glassType) && (_glassType != GlassType.Any) && (glassType != GlassType.Any) ) return false;
		return true;
	}
	
	public String getDataAsString(){
		return super.getDataAsString() + 
			_delimiter + _glassType.value(); 
	}
	
	public void getDataFromStringTokenizer(StringTokenizer st){
		super.getDataFromStringTokenizer(st);
		// Must be read right after the base fields, because getDataAsString appends the type last.
		_glassType = GlassType.getType(Integer.parseInt(st.nextToken()));
	}

	public transient GlassType _glassType = GlassType.Empty;
	private static final long serialVersionUID = 2011L;
}
