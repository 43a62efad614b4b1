/*
 * Pairs a talk text with the Agent who said it; isContain tests both against a given text and
 * agent.
 */
package jp.co.lorveno.dsytk7.lib;

import org.aiwolf.common.data.Agent;

public class TextAgent {
	private String text = null;
	private Agent  agent = null;
	
	public TextAgent(String text, Agent agent){
		this.text = text;
		this.agent = agent;
	}
	
	public String getText(){
		return this.text;
	}
	
	public Agent getAgent(){
		return this.agent;
	}
	
	/**
	 * @param  text(String), agent(Agent)
	 * @return boolean(texts, agentが同じAgentでならtrueを返す)
	 */
	public boolean isContain(String text, Agent agent){
		// Text is matched with equals and the agent by reference; this.text must not be null.
		if(this.text.equals(text) && this.agent == agent){
			return true;
		}
		return false;
	}
}
