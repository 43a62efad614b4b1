package jp.co.lorveno.dsytk7.tactics.vote;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.lib.RandomSelect;
import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.net.GameInfo;

public class VoteSelect {

	public Agent matchVote(GameInfo ginfo, TalkInfo talkInfo) {
		// 投票数を記録するリストを用意
		ArrayList<Integer> votes = new ArrayList<Integer>();
		for (Agent a : ginfo.getAgentList()) {
			votes.add(0);
		}

		// 当日の発言リストを取得
		ArrayList<MyTalk> talkList = talkInfo.getDayTalkList(ginfo.getDay());

		// 投票済みのエージェントのリストを用意
		ArrayList<Agent> votedAgentList = new ArrayList<Agent>();

		// 発言を調べる
		for (MyTalk talk : talkList) {
			if (talk.getTopic() == Topic.VOTE) {
				// 最初に見つかった対象への投票先の投票数を加算
				boolean flg0 = true;
				for (Agent voted : votedAgentList) {
					if (voted.getAgentIdx() == talk.getAgent().getAgentIdx()) {
						flg0 = false;
						break;
					}
				}
				if (flg0) {
					votedAgentList.add(talk.getAgent()); 
					// Agent index N counts at position N-1, and only each speaker's first VOTE
					// talk of the day counts.
					votes.set(talk.getMyTalkCategory().getTalkVoteInfo().getTarget().getAgentIdx() - 1, votes.get(talk.getMyTalkCategory().getTalkVoteInfo().getTarget().getAgentIdx() - 1) + 1);
				}
			}

		}


		// 最もVOTEされてるAgentを探す
		int target = -1;
		int sc = 1;
		for (int i = 0; i < votes.size(); i++) {
			// Ties go to the later agent. Since sc starts at 1, only an agent named at least once
			// is picked.
			if (sc <= votes.get(i)) {
				sc = votes.get(i);
				target = i;
			}
		}

		// With no VOTE talk today, target stays -1 and the random fallback below is used.
		if (target != -1) {
			return ginfo.getAgentList().get(target);
		}

		// 見つからなければ自分以外の生きてる人からランダムに選ぶ			
		ArrayList<Agent> others = new ArrayList<Agent>(ginfo.getAliveAgentList());
		others.remove(ginfo.getAgent());
		RandomSelect r = new RandomSelect();
		return r.randomSelect(others);
	}
}
