/*
 * Holds one Agent paired with one Judge, set once in the constructor and read back through getA
 * and getJ; there is no setter.
 */
package jp.co.lorveno.dsytk7.lib;

import org.aiwolf.common.data.Judge;

import org.aiwolf.common.data.Agent;

/**
 * AgentとJudgeの組
 */
public class AaJ {
	private Agent  agent = null;
	private Judge  judge = null;
	
	public AaJ(Agent agent, Judge judge){
		this.agent = agent;
		this.judge = judge;
	}
	
	public Agent getA(){
		return this.agent;
	}
	
	public Judge getJ(){
		return this.judge;
	}
}
