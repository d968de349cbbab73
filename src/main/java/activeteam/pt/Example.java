/*
 * Command-line example that loads a settings file, optionally sets the VAT from the second
 * argument, saves the file back and prints a few values. A third argument is read as one delimited
 * profile template line, and its name, pasted flag, width and clone are printed.
 */
package activeteam.pt;

import activeteam.pt.core.FrameType;
import activeteam.pt.settings.core.PTSettings;
import activeteam.pt.tmpl.core.ProfileTmpl;
import activeteam.pt.tmpl.core.StructureTmpl;

import java.util.StringTokenizer;

/*
	Example: settings file [VAT text] [profile template line]
*/
public class Example {
	public static void main(String[] args){
		PTSettings settings = PTSettings.load(args[0], null);
		if(args.length > 1) settings.setVATValue(args[1]);
		settings.save(args[0]);
		System.out.println("VAT: " + settings._vat);
		System.out.println("Next project number: " + settings._nextPrjNo);
		System.out.println("Default admin password: " + settings.isDefaultPsw());
		if(args.length > 2){
			// The empty name is replaced by the first field of the line.
			ProfileTmpl tmpl = new ProfileTmpl("");
			tmpl.getDataFromStringTokenizer(new StringTokenizer(args[2], StructureTmpl._delimiter));
			System.out.println("Profile: " + tmpl.getName());
			System.out.println("Pasted profile: " + tmpl.isPastedProfile());
			System.out.println("Width: " + ProfileTmpl.getWidth(tmpl, FrameType.Any, tmpl._profileType));
			System.out.println("Clone: " + tmpl.clone(tmpl.getName() + " copy").getDataAsString());
		}
	}
}
