/*
 * A profile template with a profile type and a cached user width. The static getWidth resolves the
 * width in three steps: first the user width from TmplFactory, then a default chosen by profile
 * type, and, when the profile type is Any, a default chosen by frame type. The profile type is
 * stored as the last token of the pipe-delimited string.
 */
package activeteam.pt.tmpl.core;

import activeteam.pt.core.FrameType;
import activeteam.pt.core.ProfileType;
import activeteam.pt.core.TmplType;

import java.util.StringTokenizer;

public class ProfileTmpl extends StructureTmpl  {
	public ProfileTmpl(String name){
		super( name );
		_tmplType = TmplType.Profile;
	}
	
	public StructureTmpl clone(String name){
		ProfileTmpl tmpl = new ProfileTmpl(name);
		this.copyCommonDataTo(tmpl);
		tmpl._profileType = _profileType;
		// Copies the cached width as well, so the clone skips the factory lookup when the width is
		// already known.
		tmpl._width = _width;
		return tmpl;
	}		
	
	public boolean isCompatibleWith(ProfileType profileType){
		if( (_profileType != profileType) && (_profileType != ProfileType.Any) && (profileType != ProfileType.Any) ) 
			return false;
		return true;
	}

	public String getDataAsString(){
		return super.getDataAsString() + 
			_delimiter + _profileType.value(); 
	}
	
	public void getDataFromStringTokenizer(StringTokenizer st){
		super.getDataFromStringTokenizer(st);
		_profileType = ProfileType.getType(Integer.parseInt(st.nextToken()));
	}
	
	public boolean isPastedProfile(){
		// The six profile types listed below return true; every other type returns false.
		switch(_profileType){
			case Frame:
			case Wnd:
			case Door:
			case SlidingFrame:
			case SlidingX2Frame:
			case SlidingWing:
				return true;
			default:
				break;				
		}
		return false;
	}
	
	/**
	 * Works with a null template, which skips straight to the defaults; for example, profile type
	 * Door gives 90, and profile type Any with frame type BalconyDoor gives 80.
	 */
	public static int getWidth(ProfileTmpl tmpl, FrameType frameType, ProfileType profileType){
		int width = 0;
		
		if( tmpl != null ){
			// Caches the factory result in the template, so later calls reuse it unless the result
			// was zero or below.
			if(tmpl._width <= 0) tmpl._width = TmplFactory.getProfileWidth(tmpl);
			width = tmpl._width;
		}
			
		// fall back to default widths when no user width is defined
		if(width == 0){
			if(profileType != ProfileType.Any){
				switch(profileType){
					case Frame: width = _frameWidth; break;
					case Wnd: width = _zWidth; break;
					case Door: width = _doorZTWidth; break;
					case Movable:
					case TSliding:
					case MovableSliding: width = _usrMovableFakeWidth; break;
					case DoorSill: width = _usrDoorSill; break;
					case WideBar: width = _usrWideBar; break;
					default: width = _tWidth; break;
				}				
			}
			else{
				// Used only when the profile type is Any, so a specific profile type always takes
				// priority over the frame type.
				switch(frameType){
					case Fixed: width = _frameWidth; break;
					case Wnd: width = _zWidth; break;
					case Door: width = _doorZTWidth; break;
					case InteriorDoor: width = _zWidth; break;
					case BalconyDoor: width = _zWidth; break;
					default: width = _tWidth; break;
				}
			}
		}
		
		return width;
	}
	
	public boolean hasValidWidth(){
		// Uses the same lazy lookup as getWidth, so true means a non-zero width from the user or
		// the factory, not a built-in default.
		if(_width <= 0) _width = TmplFactory.getProfileWidth(this);
		if(_width != 0) return true;
		else return false;
	}
	
	public transient ProfileType _profileType = ProfileType.Any;
	private transient int _width = 0;
	private static final int _frameWidth = 100;
	private static final int _zWidth = 80;
	private static final int _doorZTWidth = 90;
	private static final int _tWidth = 80;
	private static final int _usrMovableFakeWidth = 40;
	private static final int _usrDoorSill = 20;
	private static final int _usrWideBar = 200;
	private static final long serialVersionUID = 2011L;
}
