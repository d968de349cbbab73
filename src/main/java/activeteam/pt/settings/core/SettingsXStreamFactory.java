/*
 * Builds one XStream on first use and reuses it for every later call; it uses default security
 * that accepts only activeteam types and registers the aliases of each settings class.
 */
package activeteam.pt.settings.core;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class SettingsXStreamFactory {
	public static XStream getPubXStream(){
		if(_ptXStream == null){
			_ptXStream = new XStream(new DomDriver());
			XStream.setupDefaultSecurity(_ptXStream);
			_ptXStream.allowTypesByWildcard(new String[]{ "activeteam.**" });
			PTSettings.aliasXStream(_ptXStream);
			BusinessData.aliasXStream(_ptXStream);
			ColorPalette.aliasXStream(_ptXStream);
			CarpentrySettings.aliasXStream(_ptXStream);
		}
		return _ptXStream;
	}
	
	private static XStream _ptXStream = null;
}
