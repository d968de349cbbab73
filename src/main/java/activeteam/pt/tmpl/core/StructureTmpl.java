/*
 * The abstract base of every structure template. It carries a name, range, dependency range,
 * colour, size limits, two corrections and a materials list. Templates are equal when their names
 * are equal. The template data travels as a pipe-delimited string that subclasses extend at the
 * end. All fields except _name are transient, so Java and XStream serialization keep only the
 * name, and the rest must be restored from the string format. The compatibility checks treat
 * SelectionAny on either side as a wildcard.
 */
package activeteam.pt.tmpl.core;

import activeteam.core.IListItem;
import activeteam.pt.core.TmplType;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.StringTokenizer;

public abstract class StructureTmpl  implements IListItem, Serializable{
	public StructureTmpl(String name){
		_name = name;
	}
	
	abstract public StructureTmpl clone(String name);
		
	/**
	 * Copies every common field except the name, which clone passes to the new template's
	 * constructor. The materials are added to the new template's own list, so both templates share
	 * the same item objects but not the list.
	 */
	protected void copyCommonDataTo(StructureTmpl newTmpl){
		newTmpl._tmplType = _tmplType;
		newTmpl._range = _range;
		newTmpl._dependencyRange = _dependencyRange;
		newTmpl._color = _color;
		newTmpl._minCompatibleWidth = _minCompatibleWidth;
		newTmpl._maxCompatibleWidth = _maxCompatibleWidth;
		newTmpl._minCompatibleHeight = _minCompatibleHeight;
		newTmpl._maxCompatibleHeight = _maxCompatibleHeight;
		newTmpl._correction1 = _correction1;
		newTmpl._correction2 = _correction2;
		newTmpl._materials.addAll(_materials);
	}
	
	/**
	 * Compares only the names, so two templates of different types or data with the same name are
	 * equal.
	 */
	public boolean equals( Object value ){
		if(value == null || !( value instanceof StructureTmpl )) return false;
		if(_name.compareTo(((StructureTmpl)value)._name) == 0) return true;
		return false;
	}	
	
	public String toString(){
		return getName();
	}
	
	/**
	 * The field order here must match getDataFromStringTokenizer exactly; for example, the
	 * defaults give name|Any|Any|Any|0|0|0|0|0|0, with Any standing for whatever SelectionAny
	 * holds. A value that contains the delimiter would shift every following field.
	 */
	public String getDataAsString(){
		return _name + 
			_delimiter + _range +  
			_delimiter + _dependencyRange +  
			_delimiter + _color +
			_delimiter + _correction1 +  
			_delimiter + _correction2 +
			_delimiter + _minCompatibleWidth +  
			_delimiter + _maxCompatibleWidth +
			_delimiter + _minCompatibleHeight +  
			_delimiter + _maxCompatibleHeight;
	}
	
	/**
	 * Consumes exactly ten tokens in write order. A missing token throws NoSuchElementException
	 * and a non-numeric number throws NumberFormatException; both reach the caller. Subclasses
	 * read their extra tokens after this call.
	 */
	public void getDataFromStringTokenizer(StringTokenizer st){
    	_name = st.nextToken();
    	_range = st.nextToken();
    	_dependencyRange = st.nextToken();
    	_color = st.nextToken();
    	_correction1 = Integer.parseInt(st.nextToken());
    	_correction2 = Integer.parseInt(st.nextToken());
    	_minCompatibleWidth = Integer.parseInt(st.nextToken());
    	_maxCompatibleWidth = Integer.parseInt(st.nextToken());
    	_minCompatibleHeight = Integer.parseInt(st.nextToken());
    	_maxCompatibleHeight = Integer.parseInt(st.nextToken());
    }
	
	public boolean isCompatibleWith(String range, String color){
		// A criterion is checked only when neither the query nor the template uses SelectionAny;
		// for example, template range "A" and query "B" fail, but query SelectionAny passes.
		if( (range.compareTo(IListItem.SelectionAny) != 0) && (_range.compareTo(IListItem.SelectionAny) != 0) ){
			if(  _range.compareTo(range) != 0 ) return false;
		}
		if( (color.compareTo(IListItem.SelectionAny) != 0) && (_color.compareTo(IListItem.SelectionAny) != 0) ){
			if(  _color.compareTo(color) != 0 ) return false;
		}
		return true;
	}
	
	/**
	 * Works like the two-argument check, with the dependency range tested the same way between
	 * range and colour.
	 */
	public boolean isCompatibleWith(String range, String dependencyRange, String color){
		if( (range.compareTo(IListItem.SelectionAny) != 0) && (_range.compareTo(IListItem.SelectionAny) != 0) ){
			if(  _range.compareTo(range) != 0 ) return false;
		}
		if( (dependencyRange.compareTo(IListItem.SelectionAny) != 0) && (_dependencyRange.compareTo(IListItem.SelectionAny) != 0) ){
			if(  _dependencyRange.compareTo(dependencyRange) != 0 ) return false;
		}
		if( (color.compareTo(IListItem.SelectionAny) != 0) && (_color.compareTo(IListItem.SelectionAny) != 0) ){
			if(  _color.compareTo(color) != 0 ) return false;
		}
		return true;
	}
	
	/**
	 * Width and height must both pass their own limits.
	 */
	public boolean isCompatibleWith(int width, int height){
		if(isCompatibleWidth(width) && isCompatibleHeight(height)) return true;
		else return false;
	}

	public String getName(){
		return _name;
	}
	
	public void setName(String name){
		_name = name;
	}

	public int getMaxCompatibleWidth(){
		return _maxCompatibleWidth;
	}
	
	/**
	 * Registers only the name, because it is the only field that XStream writes.
	 */
	public static void aliasXStream(XStream xstream){
		xstream.alias("StructureTmpl",StructureTmpl.class);
		xstream.aliasField("name",StructureTmpl.class,"_name");
	}
		
	// a 0..0 range means no width limit
	private boolean isCompatibleWidth(int val){
		if(_minCompatibleWidth == 0 && _maxCompatibleWidth == 0) return true;
		if(val >= _minCompatibleWidth && val <= _maxCompatibleWidth) return true;
		else return false;
	}
	
	// a 0..0 range means no height limit
	private boolean isCompatibleHeight(int val){
		if(_minCompatibleHeight == 0 && _maxCompatibleHeight == 0) return true;
		if(val >= _minCompatibleHeight && val <= _maxCompatibleHeight) return true;
		else return false;
	}
		
	
	/**
	 * The only non-transient field, so it alone survives serialization and serves as the
	 * template's identity in equals.
	 */
	public String _name = new String("");
	public transient TmplType _tmplType = TmplType.Any;
	
	public transient String _range = IListItem.SelectionAny;
	public transient String _dependencyRange = IListItem.SelectionAny;
	public transient String _color = IListItem.SelectionAny;
	
	public transient int _minCompatibleHeight = 0;
	public transient int _maxCompatibleHeight = 0;
	public transient int _minCompatibleWidth = 0;
	public transient int _maxCompatibleWidth = 0;
	
	public transient int _correction1 = 0;
	public transient int _correction2 = 0;
	
	/**
	 * Filled with shared item references by copyCommonDataTo; it is not part of the string format.
	 */
	public transient LinkedList<IListItem> _materials = new LinkedList<IListItem>();
	
	/**
	 * Separates every field in getDataAsString and in the subclass extensions.
	 */
	static final public String _delimiter = "|"; 
	private static final long serialVersionUID = 2011L;
}
