/*
 * Serializable flag telling client data from producer data; aliasXStream gives the class and its
 * flag short XML names.
 */
package activeteam.pt.settings.core;

import com.thoughtworks.xstream.XStream;

import java.io.Serializable;

/*
	Business data of a producer or of a client
*/
public class BusinessData implements Serializable{
	public BusinessData(boolean isClient){
		_isClient = isClient;
	}
	
	public static void aliasXStream(XStream xstream){
		xstream.alias("BusinessData",BusinessData.class);
		xstream.aliasField("isClient",BusinessData.class,"_isClient");
	}
	
	/**
	 * False marks the producer; the settings tests expect a loaded producer to keep it false.
	 */
	public boolean _isClient = false;
	private static final long serialVersionUID = 2011L;
}
