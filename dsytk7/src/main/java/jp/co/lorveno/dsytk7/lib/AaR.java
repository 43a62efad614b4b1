/*
 * Holds one Agent paired with one Role, fixed at construction; MyAgent keeps a list of these as
 * its estimated roles.
 */
package jp.co.lorveno.dsytk7.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;

/**
 * AgentとRoleの組
 */
public class AaR {
	private Agent  agent = null;
	private Role   role = null;
	
	public AaR(Agent agent, Role role){
		this.agent = agent;
		this.role  = role;
	}
	
	public Agent getA(){
		return agent;
	}
	
	public Role getR(){
		return role;
	}
}
