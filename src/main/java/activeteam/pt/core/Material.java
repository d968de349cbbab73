package activeteam.pt.core;

import activeteam.core.IListItem;

/*
	Material of a template; a width over 0 is the template's user width
*/
public class Material implements IListItem {
	public Material(String name, int width){
		_name = name;
		_width = width;
	}
	
	public String _name;
	public int _width;
}
