package activeteam.pt.tmpl.core;

import activeteam.core.IListItem;
import activeteam.pt.core.Material;

/*
	Lookups on templates
*/
public class TmplFactory {
	public static int getProfileWidth(ProfileTmpl tmpl){
		return getUsrWidth(tmpl);
	}
	
	public static int getBeadWidth(BeadTmpl tmpl){
		return getUsrWidth(tmpl);
	}
	
	/**
	 * The width of the first material that has one; 0 when none has.
	 */
	private static int getUsrWidth(StructureTmpl tmpl){
		for(IListItem item : tmpl._materials){
			if(item instanceof Material && ((Material)item)._width > 0) return ((Material)item)._width;
		}
		return 0;
	}
}
