/*
 * Pairs a divined agent with the Judge received for it.
 */
package jp.co.lorveno.dsytk7.tactics.divined;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Species;

public class DivinedInfo {
	private Agent agent;
	private Judge judge;

	public DivinedInfo(Agent agent, Judge judge) {
		this.agent = agent;
		this.judge = judge;
	}

	public Agent getAgent() {
		return this.agent;
	}

	public Judge getJudge() {
		return this.judge;
	}

	public Species getResult() {
		try {
			return this.judge.getResult();
		} catch (NullPointerException e) {
			// With a null judge, getResult prints both fields to standard error and ends the
			// process with status 1, so the return below never runs.
			System.err.println(this.judge);
			System.err.println(this.agent);
			System.exit(1);
			return null;
		}
	}
}
