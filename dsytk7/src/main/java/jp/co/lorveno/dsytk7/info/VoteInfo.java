/*
 * Stores, per day, the vote list from GameInfo, the number of votes each agent cast, and a map
 * from voter to target. The constructor or setup fills index 0 with placeholders, -1 counts and
 * null votes. dayStart appends one entry whenever the day advances, so a list index matches the
 * day only while dayStart runs for every day in order. The getters return null for a day later
 * than the latest one recorded.
 */
package jp.co.lorveno.dsytk7.info;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.lorveno.dsytk7.my.MyAgent;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Vote;
import org.aiwolf.common.net.GameInfo;

public class VoteInfo {
	/** 日付 */
	private int date;
	
	/** エージェントごとの投票回数 */
	ArrayList<ArrayList<Integer>> voteNum;
	
	/** 投票結果 */
	ArrayList<ArrayList<Vote>> votes;
	
	/**
	 * Maps each voter's Agent to its target for one day; a voter seen twice keeps only its last
	 * target.
	 */
	ArrayList<HashMap<Agent, Agent>> fromTo;
	
	/**
	 * コンストラクタ．
	 */
	public VoteInfo(GameInfo gameInfo, PlayersInfo playersInfo) {
		initialize();
		for (int i = 0; i < playersInfo.getPlayerNum(); i++) {
			voteNum.get(0).add(-1);
			votes.get(0).add(null);
			fromTo.get(0);
		}
	}
	
	/**
	 * プレイヤー情報に合わせて再設定する
	 */
	public void setup(PlayersInfo playersInfo) {
		// Rebuilds the lists so that only the index 0 placeholder entry remains.
		if (voteNum.size() >= 1)
			voteNum.clear();
		if (votes.size() >= 1)
			votes.clear();
		if (fromTo.size() >= 1)
			fromTo.clear();
		
		voteNum.add(new ArrayList<Integer>());
		votes.add(new ArrayList<Vote>());
		fromTo.add(new HashMap<Agent, Agent>());
		
		for (int i = 0; i < playersInfo.getPlayerNum(); i++) {
			voteNum.get(0).add(-1);
			votes.get(0).add(null);
			fromTo.get(0);
		}
	}
	
	public void dayStart(GameInfo gameInfo, PlayersInfo playersInfo) {
		// Runs only when the day moves forward, so repeated calls on the same day add nothing.
		if (date < gameInfo.getDay()) {
			date = gameInfo.getDay();
			ArrayList<Vote> v = new ArrayList<Vote>();
			ArrayList<Integer> vn = new ArrayList<Integer>();
			HashMap<Agent, Agent> hs = new HashMap<Agent, Agent>();
			
			// Counts start at 0, one slot per player, with agent index n in slot n - 1.
			for (int i = 0; i < playersInfo.getPlayerNum(); i++) {
				vn.add(0);
			}			
			
			for (Vote vote : gameInfo.getVoteList()) {
				v.add(vote);
				for (MyAgent agent : playersInfo.getMyAgentList()) { 
					if (agent.getAgentId() == vote.getAgent().getAgentIdx()) {
						// If agent 3 appears twice in the vote list, slot 2 ends at 2 and the map
						// keeps the later target.
						vn.set(agent.getAgentId() - 1, vn.get(agent.getAgentId() - 1) + 1);
						hs.put(agent.getAgent(), vote.getTarget());
						break;
					}
				}
			}
			
			votes.add(v);
			voteNum.add(vn);
			fromTo.add(hs);
		}
	}
	
	public void update(GameInfo gameInfo) {
		
	}

	public ArrayList<Vote> getDayVoteResult(int date) {
		// A day beyond the last recorded one gives null rather than an IndexOutOfBoundsException.
		if (this.date < date)
			return null;
		return votes.get(date);
	}

	public HashMap<Agent, Agent> getDayVoteAgentFromTo(int date) {
		if (this.date < date)
			return null;
		return fromTo.get(date);
	}
	
	public ArrayList<Integer> getDayVoteAgentNum(int date) {
		if (this.date < date)
			return null;
		return voteNum.get(date);
	}

	private void initialize() {
		date = 0;
		
		voteNum = new ArrayList<ArrayList<Integer>>();
		votes = new ArrayList<ArrayList<Vote>>();
		fromTo = new ArrayList<HashMap<Agent, Agent>>();
		ArrayList<Integer> voteNum = new ArrayList<Integer>();
		this.voteNum.add(voteNum);
		ArrayList<Vote> vote = new ArrayList<Vote>();
		votes.add(vote);
		HashMap<Agent, Agent> hm = new HashMap<Agent, Agent>();
		fromTo.add(hm);
	}
}
