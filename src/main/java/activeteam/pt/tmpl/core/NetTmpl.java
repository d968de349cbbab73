/*
 * A structure template that adds a frame type, defaulting to Wnd. The type is added to the clone
 * copy, the compatibility check, and the end of the pipe-delimited string, and it is parsed back
 * in that same position.
 */
package activeteam.pt.tmpl.core;

import activeteam.pt.core.FrameType;
import activeteam.pt.core.TmplType;

import java.util.StringTokenizer;

public class NetTmpl extends StructureTmpl  {
	public NetTmpl(String name){
		super( name );
		_tmplType = TmplType.Net;
	}
	
	public StructureTmpl clone(String name){
		NetTmpl tmpl = new NetTmpl(name);
		this.copyCommonDataTo(tmpl);
		tmpl._frameType = _frameType;
		return tmpl;
	}
	
	public boolean isCompatibleWith(FrameType frameType){
		// Fails only when both sides name a specific type and the two types differ.
		if( (_frameType != frameType) && (_frameType != FrameType.Any) && (frameType != FrameType.Any) ) return false;
		return true;
	}
	
	public String getDataAsString(){
		return super.getDataAsString() + 
			_delimiter + _frameType.value(); 
	}
	
	public void getDataFromStringTokenizer(StringTokenizer st){
		super.getDataFromStringTokenizer(st);
		_frameType = FrameType.getType(Integer.parseInt(st.nextToken()));
	}
	
	public FrameType _frameType = FrameType.Wnd;
	
	private static final long serialVersionUID = 2011L;
}
