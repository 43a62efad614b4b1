/*
 * Chooses the next agent to divine, skipping any agent already divined, and remembers it for
 * TrueSeerDivined.dayStart. Werewolf suspects from InferenceWerewolf come first. When none of them
 * is still undivined, a random alive undivined agent is taken instead. Every choice is added to
 * divinedAgents, so later choices skip it.
 */
package jp.co.lorveno.dsytk7.tactics.divined;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.lib.RandomSelect;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;

import org.aiwolf.common.data.Agent;

public class TrueSeerDivinedSelect {
	private RandomSelect randomSelect = new RandomSelect();

	/**
	 * Seeded with this agent in the constructor, so self is never chosen; agents are compared by
	 * index.
	 */
	private ArrayList<Agent> divinedAgents = new ArrayList<Agent>();

	private Agent nextDivinedAgent;

	public TrueSeerDivinedSelect(PlayersInfo me) {
		// 自分を占いたということにする
		divinedAgents.add(me.getMe().getAgent());
		this.nextDivinedAgent = null;
	}

	public Agent inferenceWerewolfSelected(PlayersInfo me,
			TalkInfo talkInfo, VoteInfo voteInfo, RoleInfo roleInfo,
			InferenceWerewolf inferenceWerewolf) {
		// 少なくとも一人は人狼である
		if (inferenceWerewolf.inference(me, talkInfo, voteInfo, roleInfo).size() >= 1) {
			// Up to 100 random draws from the suspect list. With suspects 3 and 5 and 3 already
			// divined, drawing goes on until 5 comes up. If both are divined, all draws fail and
			// the fallback below runs.
			for (int i = 0; i < 100; i++) {
				// 選択
				nextDivinedAgent = randomSelect
						.randomSelect(inferenceWerewolf.inference(me, talkInfo,
								voteInfo, roleInfo));
				boolean af = true;
				for (Agent divined : divinedAgents) {
					if (divined.getAgentIdx() == this.nextDivinedAgent.getAgentIdx()) {
						af = false;
						break;
					}
				}
				if (af) {
					divinedAgents.add(nextDivinedAgent);
					return nextDivinedAgent;
				}
			}
		}

		nextDivinedAgent = this.randomSelected(me.getAliveMyAgentListN());
		divinedAgents.add(nextDivinedAgent);
		return nextDivinedAgent;
	}

	private Agent randomSelected(ArrayList<Agent> agents) {
		// まず占い済みのエージェントは除く
		ArrayList<Agent> selectes = new ArrayList<>();
		for (Agent agent : agents) {
			boolean af = true;
			for (Agent g : divinedAgents) {
				if (agent.getAgentIdx() == g.getAgentIdx()) {
					af = false;
					break;
				}
			}
			if (af) {
				selectes.add(agent);
			}
		}
		// さらにランダムで選択する
		RandomSelect randomSelect = new RandomSelect();
		return randomSelect.randomSelect(selectes);
	}

	public Agent getAgent() {
		return this.nextDivinedAgent;
	}
}
