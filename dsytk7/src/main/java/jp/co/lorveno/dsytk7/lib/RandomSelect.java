/*
 * Picks one agent uniformly at random from a list, and returns null for an empty list so that
 * nextInt(0) is never called.
 */
package jp.co.lorveno.dsytk7.lib;

import java.util.ArrayList;
import java.util.Random;

import jp.co.lorveno.dsytk7.my.MyAgent;

import org.aiwolf.common.data.Agent;

public class RandomSelect {
	public Agent randomSelect(ArrayList<Agent> agents){
		if(0 == agents.size()) return null;
		return agents.get(new Random().nextInt(agents.size()));
	}
	
	public Agent randomSelectMy(ArrayList<MyAgent> agents){
		if(0 == agents.size()) return null;
		// Picks a MyAgent the same way, then unwraps it to its Agent.
		return agents.get(new Random().nextInt(agents.size())).getAgent();
	}
}
