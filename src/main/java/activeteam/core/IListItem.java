package activeteam.core;

/*
	Item shown in a selection list
*/
public interface IListItem {
	/** The "any" choice; it is written in the delimited string forms, so it holds no "|". */
	String SelectionAny = "*";
}
