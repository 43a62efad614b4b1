/*
 * Picks a werewolf attack target from the current day's whispers, or hands the choice to seer
 * inference. matchAttck counts the ATTACK whispers of distinct speakers per target. It then walks
 * those targets in whisper order and returns the first one found among the alive agents, or null
 * if there is none. SeerAttack returns whatever InferenceSeer.inference gives.
 */
package jp.co.lorveno.dsytk7.tactics.attack;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.my.MyAgent;
import jp.co.lorveno.dsytk7.my.MyTalk;
import jp.co.lorveno.dsytk7.tactics.InferenceSeer;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;

// 人狼の襲撃先を選択する
public class AttackSelect {
	// 襲撃先
	private Agent attackAgent;

	public AttackSelect() {
		attackAgent = null;
	}

	public Agent matchAttck(PlayersInfo playersInfo, TalkInfo talkInfo,
			VoteInfo voteInfo, RoleInfo roleInfo) {
		// One counter per player, indexed by agent index minus one, so agent 1 maps to slot 0.
		ArrayList<Integer> agents = new ArrayList<Integer>();
		// 各エージェントへの襲撃カウント
		for (MyAgent myAgent : playersInfo.getMyAgentList()) {
			agents.add(0);
		}
		// 人狼の襲撃を訪ねる
		ArrayList<MyTalk> whispers = talkInfo.getDayWhisperList(talkInfo
				.getDate());
		// 襲撃された人リスト
		ArrayList<Agent> attacked = new ArrayList<Agent>();
		// 話したエージェントリスト
		ArrayList<Agent> speakers = new ArrayList<Agent>();
		for (MyTalk mt : whispers) {

			// 襲撃ワードがある時に
			if (mt.getTopic() == Topic.ATTACK) {
				// 重複発言がないか確認する
				boolean af = true;
				// Only each speaker's first ATTACK whisper counts: if A whispers X and then Y,
				// only X is recorded.
				for (Agent speaker : speakers) {
					if (speaker.equals(mt.getAgent())) {
						af = false;
						break;
					}
				}
				if (af) {
					attacked.add(mt.getTarget());
					speakers.add(mt.getAgent());
					agents.set(
							mt.getMyTalkCategory().getTalkAttackInfo()
									.getTarget().getAgentIdx() - 1,
							agents.get(mt.getMyTalkCategory()
									.getTalkAttackInfo().getTarget()
									.getAgentIdx() - 1) + 1);
				}
			}
		}
		int id = -1;
		int v = -1;
		// 襲撃数の最も多いエージェントを求める
		for (int i = 0; i < agents.size(); i++) {
			// Using <= sends ties to the later index: counts [1,2,2] end with id 2 and v 2, and id
			// stays -1 only when the player list is empty.
			if (v <= agents.get(i)) {
				v = agents.get(i);
				id = i;
			}
		}
		if (id != -1) {
			// Returns the earliest whispered target that is also in the alive list, so targets
			// already dead are passed over.
			for (Agent at : attacked) {
				for (Agent pa : playersInfo.getAliveMyAgentListN()) {
					if (at.equals(pa)) {
						return at;
					}
				}
			}
		}
		return null;
	}

	// FIXME この場合投票済みであることを考慮しない
	public Agent SeerAttack(PlayersInfo playersInfo, TalkInfo talkInfo,
			VoteInfo voteInfo, RoleInfo roleInfo,
			InferenceSeer inferenceSeer) {
		// 占い師推理により求められたエージェントを返す
		return inferenceSeer.inference(playersInfo, talkInfo, voteInfo, roleInfo);
	}
}
