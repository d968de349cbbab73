/*
 * JUnit tests of the structure templates covering several areas: the delimited string form,
 * cloning under a new name, compatibility by keys, colour, size and type, profile and bead widths,
 * and equality and XStream output by name. Each template is filled through read, which splits a
 * line on StructureTmpl._delimiter and passes the tokens to getDataFromStringTokenizer.
 */
package activeteam.pt.tmpl.core;

import static org.junit.Assert.*;

import activeteam.pt.core.FrameType;
import activeteam.pt.core.GlassType;
import activeteam.pt.core.Material;
import activeteam.pt.core.ProfileType;
import activeteam.pt.core.TmplType;

import com.thoughtworks.xstream.XStream;

import java.util.StringTokenizer;

import org.junit.Test;

public class StructureTmplTest {
	private static void read(StructureTmpl tmpl, String line){
		tmpl.getDataFromStringTokenizer(new StringTokenizer(line, StructureTmpl._delimiter));
	}
	
	@Test
	public void stringFormRoundTrip(){
		// Fields are the name, two keys, the colour, two numbers (the second read as
		// _correction2), min and max width, and min and max height. Every template except the bead
		// adds a type number, so the bead line has ten fields.
		String[] lines = { "P1|S70|*|white|3|4|500|1200|600|1500|10", "B1|S70|R2|*|1|2|0|0|0|0",
			"G1|*|*|clear|0|0|0|0|0|0|2", "N1|S70|*|grey|0|0|0|0|0|0|5" };
		StructureTmpl[] tmpls = { new ProfileTmpl(""), new BeadTmpl(""), new GlassTmpl(""), new NetTmpl("") };
		for(int i = 0; i < tmpls.length; i++){
			read(tmpls[i], lines[i]);
			// Writing must give back the same text, so asterisks and zeros survive the round trip.
			assertEquals(lines[i], tmpls[i].getDataAsString());
		}
		// Type numbers are enum positions: 10 is DoorSill, glass 2 is Double, and net frame 5 is
		// BalconyDoor.
		assertEquals(ProfileType.DoorSill, ((ProfileTmpl)tmpls[0])._profileType);
		assertEquals(4, tmpls[0]._correction2);
		// The eighth field, 1200, is the upper width bound.
		assertEquals(1200, tmpls[0].getMaxCompatibleWidth());
		assertEquals(GlassType.Double, ((GlassTmpl)tmpls[2])._glassType);
		assertEquals(FrameType.BalconyDoor, ((NetTmpl)tmpls[3])._frameType);
	}
	
	@Test
	public void cloneCopiesDataUnderNewName(){
		ProfileTmpl tmpl = new ProfileTmpl("P1");
		read(tmpl, "P1|S70|R2|white|3|4|500|1200|600|1500|2");
		tmpl._materials.add(new Material("steel", 65));
		assertTrue(tmpl.hasValidWidth());
		// hasValidWidth ran while the 65 material was present; after the list is cleared, the test
		// still expects the copy to report 65.
		tmpl._materials.clear();
		ProfileTmpl copy = (ProfileTmpl)tmpl.clone("P2");
		assertEquals("P2|S70|R2|white|3|4|500|1200|600|1500|2", copy.getDataAsString());
		assertEquals(TmplType.Profile, copy._tmplType);
		assertEquals(65, ProfileTmpl.getWidth(copy, FrameType.Any, ProfileType.Any));
		
		GlassTmpl glass = new GlassTmpl("G1");
		glass._glassType = GlassType.Double;
		NetTmpl net = new NetTmpl("N1");
		net._frameType = FrameType.Door;
		assertEquals(GlassType.Double, ((GlassTmpl)glass.clone("G2"))._glassType);
		assertEquals(FrameType.Door, ((NetTmpl)net.clone("N2"))._frameType);
		assertEquals("B2", new BeadTmpl("B1").clone("B2").getName());
	}
	
	@Test
	public void rangeAndColorCompatibility(){
		StructureTmpl tmpl = new BeadTmpl("B1");
		// A new template accepts any key and colour values.
		assertTrue(tmpl.isCompatibleWith("S70", "R1", "white"));
		read(tmpl, "B1|S70|R1|white|0|0|0|0|0|0");
		// The two-argument form compares the first key and the colour.
		assertTrue(tmpl.isCompatibleWith("S70", "white"));
		// An asterisk on the caller's side matches any stored value.
		assertTrue(tmpl.isCompatibleWith("*", "*", "*"));
		assertFalse(tmpl.isCompatibleWith("S80", "white"));
		assertFalse(tmpl.isCompatibleWith("S70", "brown"));
		assertFalse(tmpl.isCompatibleWith("S70", "R2", "white"));
		assertTrue(tmpl.isCompatibleWith("S70", "*", "white"));
	}
	
	@Test
	public void sizeCompatibility(){
		StructureTmpl tmpl = new BeadTmpl("B1");
		// With every bound at 0, any size fits, for example 5000 by 5000.
		assertTrue(tmpl.isCompatibleWith(5000, 5000));
		// Width is bounded from 500 to 1200 inclusive and height is unbounded, so 499 and 1201
		// fail while height 9999 passes.
		read(tmpl, "B1|*|*|*|0|0|500|1200|0|0");
		assertTrue(tmpl.isCompatibleWith(500, 9999));
		assertTrue(tmpl.isCompatibleWith(1200, 1));
		assertFalse(tmpl.isCompatibleWith(499, 1));
		assertFalse(tmpl.isCompatibleWith(1201, 1));
		// Now only height is bounded, from 600 to 1500, so width 1 fits and 1501 fails.
		read(tmpl, "B1|*|*|*|0|0|0|0|600|1500");
		assertTrue(tmpl.isCompatibleWith(1, 1500));
		assertFalse(tmpl.isCompatibleWith(1, 1501));
	}
	
	@Test
	public void typeCompatibility(){
		GlassTmpl glass = new GlassTmpl("G1");
		// The default glass type matches Empty and Any but not Double; once set to Any, it matches
		// Double too.
		assertTrue(glass.isCompatibleWith(GlassType.Empty));
		assertFalse(glass.isCompatibleWith(GlassType.Double));
		assertTrue(glass.isCompatibleWith(GlassType.Any));
		glass._glassType = GlassType.Any;
		assertTrue(glass.isCompatibleWith(GlassType.Double));
		
		NetTmpl net = new NetTmpl("N1");
		// A new net template matches Wnd and Any but not Door.
		assertTrue(net.isCompatibleWith(FrameType.Wnd));
		assertFalse(net.isCompatibleWith(FrameType.Door));
		assertTrue(net.isCompatibleWith(FrameType.Any));
		
		ProfileTmpl profile = new ProfileTmpl("P1");
		// A new profile template matches Door; once set to Frame, it matches Frame but not Wnd.
		assertTrue(profile.isCompatibleWith(ProfileType.Door));
		profile._profileType = ProfileType.Frame;
		assertTrue(profile.isCompatibleWith(ProfileType.Frame));
		assertFalse(profile.isCompatibleWith(ProfileType.Wnd));
	}
	
	@Test
	public void profileWidths(){
		// With no template, the width depends on the frame type and profile type alone, as fixed
		// numbers per combination.
		assertEquals(90, ProfileTmpl.getWidth(null, FrameType.Door, ProfileType.Any));
		assertEquals(80, ProfileTmpl.getWidth(null, FrameType.Any, ProfileType.Any));
		assertEquals(40, ProfileTmpl.getWidth(null, FrameType.Door, ProfileType.Movable));
		assertEquals(200, ProfileTmpl.getWidth(null, FrameType.Wnd, ProfileType.WideBar));
		assertEquals(80, ProfileTmpl.getWidth(null, FrameType.Wnd, ProfileType.SlidingWing));
		
		ProfileTmpl tmpl = new ProfileTmpl("P1");
		tmpl._profileType = ProfileType.Frame;
		// With no material width yet, a Frame profile in a Wnd frame falls back to 100.
		assertFalse(tmpl.hasValidWidth());
		assertEquals(100, ProfileTmpl.getWidth(tmpl, FrameType.Wnd, tmpl._profileType));
		tmpl._materials.add(new Material("no width", 0));
		// The zero-width material is skipped, and the first positive width, 68, replaces the
		// type's default.
		tmpl._materials.add(new Material("steel", 68));
		assertTrue(tmpl.hasValidWidth());
		assertEquals(68, ProfileTmpl.getWidth(tmpl, FrameType.Wnd, tmpl._profileType));
		
		// A Frame profile counts as pasted, but Movable and Any do not.
		assertTrue(tmpl.isPastedProfile());
		tmpl._profileType = ProfileType.Movable;
		assertFalse(tmpl.isPastedProfile());
		tmpl._profileType = ProfileType.Any;
		assertFalse(tmpl.isPastedProfile());
	}
	
	@Test
	public void beadWidth(){
		BeadTmpl tmpl = new BeadTmpl("B1");
		// 20 is the bead default without a material width, and a material's 24 replaces it.
		assertEquals(20, tmpl.getWidth());
		assertFalse(tmpl.hasValidUsrWidth());
		tmpl._materials.add(new Material("pvc", 24));
		assertEquals(24, tmpl.getWidth());
		assertTrue(tmpl.hasValidUsrWidth());
	}
	
	@Test
	public void listItemsByName(){
		// Equality compares names only, even across template classes, and a String with the same
		// text is not equal.
		assertEquals(new ProfileTmpl("A"), new BeadTmpl("A"));
		assertNotEquals(new ProfileTmpl("A"), new ProfileTmpl("B"));
		assertNotEquals(new ProfileTmpl("A"), "A");
		assertEquals("A", new NetTmpl("A").toString());
		
		XStream xstream = new XStream();
		StructureTmpl.aliasXStream(xstream);
		// The array root name and the name element come from the aliases, and _tmplType must be
		// left out of the XML.
		String xml = xstream.toXML(new StructureTmpl[]{ new GlassTmpl("G1") });
		assertTrue(xml.startsWith("<StructureTmpl-array>"));
		assertTrue(xml.contains("<name>G1</name>"));
		assertFalse(xml.contains("_tmplType"));
	}
}
