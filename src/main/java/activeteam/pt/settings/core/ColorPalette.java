/*
 * Serializable palette type with no fields; aliasXStream registers its short XML element name with
 * XStream.
 */
package activeteam.pt.settings.core;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;

/*
	Colour palette settings
*/
public class ColorPalette implements Serializable{
	public static void aliasXStream(XStream xstream){
		xstream.alias("ColorPalette",ColorPalette.class);
	}
	
	private static final long serialVersionUID = 2011L;
}
