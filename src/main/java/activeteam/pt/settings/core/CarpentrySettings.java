/*
 * Serializable settings type with no fields; aliasXStream registers its short XML element name
 * with XStream.
 */
package activeteam.pt.settings.core;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;

/*
	Carpentry settings
*/
public class CarpentrySettings implements Serializable{
	public static void aliasXStream(XStream xstream){
		xstream.alias("CarpentrySettings",CarpentrySettings.class);
	}
	
	private static final long serialVersionUID = 2011L;
}
