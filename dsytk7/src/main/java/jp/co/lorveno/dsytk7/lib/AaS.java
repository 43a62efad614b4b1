/*
 * Holds one Agent paired with one Species, fixed at construction; MyAgent keeps a list of these as
 * its divination results.
 */
package jp.co.lorveno.dsytk7.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Species;

/**
 * AgentとSpeciesの組
 */
public class AaS {
	private Agent   agent = null;
	private Species species = null;
	
	public AaS(Agent agent, Species species){
		this.agent = agent;
		this.species = species;
	}
	
	public Agent getA(){
		return agent;
	}
	
	public Species getS(){
		return species;
	}
}
