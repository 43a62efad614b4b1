/*
 * Holds a list of MyTalk entries, created empty in the constructor.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.my.MyTalk;

public class Reaction {
	private ArrayList<MyTalk> talks;

	public Reaction() {
		this.talks = new ArrayList<MyTalk>();
	}
}
