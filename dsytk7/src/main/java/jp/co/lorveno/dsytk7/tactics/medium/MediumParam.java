/*
 * Holds one medium result: the inspected agent and its species, both set once in the constructor.
 */
package jp.co.lorveno.dsytk7.tactics.medium;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Species;

public class MediumParam {
	private Agent agent;
	private Species result;

	public MediumParam(Agent agent, Species result) {
		this.agent = agent;
		this.result = result;
	}

	public Agent getAgent() {
		return this.agent;
	}

	public Species getResult() {
		return this.result;
	}
}
