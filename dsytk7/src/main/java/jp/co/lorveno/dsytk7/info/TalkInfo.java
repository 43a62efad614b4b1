/*
 * Keeps the talk and whisper logs as MyTalk lists indexed by day, plus a per-agent count of talks
 * that are neither OVER nor SKIP. The constructor or setup sizes the remakes counts from
 * PlayersInfo. dayStart records the day and resets the read counters and alive counts. Each update
 * call reads only the new entries of GameInfo's talk and whisper lists, tags each with a turn, and
 * passes the day's talks to the MyAgent objects and to the divined sets. The day-indexed getters
 * read these lists, so a day's index works only once the outer lists hold that many entries.
 */
package jp.co.lorveno.dsytk7.info;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.lorveno.dsytk7.lib.TalkType;
import jp.co.lorveno.dsytk7.my.MyAgent;
import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

public class TalkInfo {
	/** 日付 */
	private int date;
	
	/** 発話ターン数 */
	private int turn;
	
	/** 発話を読み込んだ数 */
	private int cntTalkReaded;
	
	/** 囁きを読み込んだ数 */
	private int cntWhisperReaded;
	
	/** 発話リスト */
	ArrayList<ArrayList<MyTalk>> talks;
	
	/** 囁きリスト */
	ArrayList<ArrayList<MyTalk>>  whispers;
	
	/** エージェントごとの発話数（OVER・SKIPを除く） */
	ArrayList<Integer> remakes;
	
	/** 生存プレイヤー数 */
	private int cntAlivePlayer;
	
	/** 生存人狼数 */
	private int cntAliveWerewolf;
	
	/** 自分の役職 */
	private Role role;
	
	/**
	 * DIVINED talks whose result is not HUMAN, kept as speaker and target pairs; makeDivinedList
	 * drops repeats by comparing agents with ==, not through set equality.
	 */
	private HashSet<DivinedInfo> allDivinedBlacks; 
	/**
	 * DIVINED talks whose result is HUMAN, filtered for repeats the same way as the black set.
	 */
	private HashSet<DivinedInfo> allDivinedWhites;
	
	/**
	 * コンストラクタ． 全ての初期化
	 */
	public TalkInfo(GameInfo gameInfo, PlayersInfo playersInfo) {
		// initialize leaves remakes null, so it has to be created below before setup or update
		// touch it.
		initialize();
		
		// These replace the -1 set by initialize and are the divisors used by getTalkTurn and
		// getWhisperTurn.
		cntAlivePlayer = playersInfo.getAlivePlayerNum();
		cntAliveWerewolf = playersInfo.getAliveWerewolfNum();
		
		remakes = new ArrayList<Integer>();
		// One zero slot per player; agent index 1 maps to slot 0.
		for (int i = 0; i < playersInfo.getPlayerNum(); i++) {
			this.remakes.add(0);
		}
			
		role = playersInfo.getMe().getRole();
	}

	/**
	 * プレイヤー情報に合わせて再設定する
	 */
	public void setup(GameInfo gameInfo, PlayersInfo playersInfo) {
		cntAlivePlayer = playersInfo.getAlivePlayerNum();
		cntAliveWerewolf = playersInfo.getAliveWerewolfNum();
		
		// Cleared and refilled so the list length matches the current player count rather than
		// growing on each setup.
		if (remakes.size() >= 1)
			remakes.clear();
		
		for (int i = 0; i < playersInfo.getPlayerNum(); i++) {
			this.remakes.add(0);
		}
			
		role = playersInfo.getMe().getRole();
	}
	
	/*
	 * 新たな日の開始時
	 */
	public void dayStart(GameInfo gameInfo, PlayersInfo playersInfo) {
		date = gameInfo.getDay();
		turn = 0;
		// update indexes GameInfo's lists from these counters, so they restart at 0 on each day;
		// without the reset, entries of a shorter list on the new day would be skipped.
		cntTalkReaded = 0;
		cntWhisperReaded = 0;
		// Refreshed so the turn numbers of the new day divide by the players and werewolves alive
		// now.
		cntAlivePlayer = playersInfo.getAlivePlayerNum();
		cntAliveWerewolf = playersInfo.getAliveWerewolfNum();
	}
	
	/**
	 * Only entries past the read counters become MyTalk, so repeated calls in a day append just
	 * the new entries. Each entry's turn comes from the count read before it, and the current turn
	 * from the count read so far.
	 */
	public void update(GameInfo gameInfo, PlayersInfo playersInfo) {
		// The cast needs GameInfo to return an ArrayList; any other List type throws
		// ClassCastException here.
		ArrayList<Talk> tTalks = (ArrayList<Talk>) gameInfo.getTalkList();
		// A new inner list is appended on every call, while entries are written into the list at
		// the current day's index.
		talks.add(new ArrayList<MyTalk>());
		
		while (cntTalkReaded < tTalks.size()) {
			// The turn is computed before the counter moves: with 5 alive players, entries 0 to 4
			// get turn 1 and entries 5 to 9 get turn 2, since 7 / 5 + 1 = 2.
			talks.get(gameInfo.getDay()).add(new MyTalk(
				tTalks.get(cntTalkReaded), getTalkTurn(), TalkType.talk));
			
			// OVER and SKIP entries are stored but not counted; the slot is the speaker's agent
			// index minus 1.
			if (!tTalks.get(cntTalkReaded).isOver() && !tTalks.get(cntTalkReaded).isSkip()) {
				this.remakes.set(
					tTalks.get(cntTalkReaded).getAgent().getAgentIdx() - 1, 
					this.remakes.get(tTalks.get(cntTalkReaded).getAgent().getAgentIdx() - 1) + 1
						);
			}
			
			cntTalkReaded++;
		}
		// Taken after the loop, so with 10 entries read and 5 alive the current turn is 10 / 5 + 1
		// = 3.
		turn = getTalkTurn();
			
		ArrayList<Talk> tWhisper = (ArrayList<Talk>) gameInfo.getWhisperList();
		this.whispers.add(new ArrayList<MyTalk>());
		
		while (cntWhisperReaded < tWhisper.size()) {
			whispers.get(gameInfo.getDay()).add(new MyTalk(
				tWhisper.get(cntWhisperReaded), getWhisperTurn(), TalkType.whisper));
			
			cntWhisperReaded++;
		}
		
		addAgentInfo(gameInfo, playersInfo);
	}
	
	/**
	 * Rescans every talk of the current day on each call, not only the ones just read, and hands
	 * coming-outs, divinations and estimates to the matching MyAgent objects.
	 */
	private void addAgentInfo(GameInfo gameInfo, PlayersInfo playersInfo) {
		for (MyTalk talk : talks.get(
			gameInfo.getDay())) {
			for (MyAgent player : playersInfo.getMyAgentList()) {
				// A coming-out is credited to the speaker's own MyAgent.
				if (player.getAgentId() == talk.getAgent().getAgentIdx() && talk.getTopic() == Topic.COMINGOUT) {
					player.addComingOuted(talk.getMyTalkCategory().getTalkComingOutInfo().getRole());
				}
				// A divination or estimate is credited to the MyAgent it targets, and the inner
				// loop stops once that agent is found.
				if (talk.getTarget() != null && player.getAgentId() == talk.getTarget().getAgentIdx()) {
					if (talk.getTopic() == Topic.DIVINED) {
						player.addDivined(talk.getAgent(), talk.getMyTalkCategory().getTalkDivinedInfo().getResult());
					} else if (talk.getTopic() == Topic.ESTIMATE) {
						player.addEstimated(talk.getAgent(), talk.getMyTalkCategory().getTalkEstimateInfo().getRole());
					}
					break;
				}
			}
			
			makeDivinedList(talk);
		}
	}
	
	private void makeDivinedList(MyTalk talk) {
		if (talk.getTopic() != Topic.DIVINED)
			return;
		
		DivinedInfo divined = new DivinedInfo(
			talk.getAgent(),
			talk.getMyTalkCategory().getTalkDivinedInfo().getTarget()
		);
					
		// HUMAN goes to the white set; every other Species result goes to the black set.
		if (talk.getMyTalkCategory().getTalkDivinedInfo().getResult() == Species.HUMAN) {
			boolean non = true;
			for (DivinedInfo b : allDivinedWhites) {
				if (b.getAgent() == divined.getAgent() && b.getTarget() == divined.getTarget()) {
					non = false;
					break;
				}
			}
			
			if (non) {
				allDivinedWhites.add(divined);
			}
		} else {
			boolean non = true;
			for (DivinedInfo b : allDivinedBlacks) {
				if (b.getAgent() == divined.getAgent() && b.getTarget() == divined.getTarget()) {
					non = false;
					break;
				}
			}
			
			if (non) {
				allDivinedBlacks.add(divined);
			}
		}
	}
	
	public HashSet<DivinedInfo> getAllDivinedBlackList() {
		return allDivinedBlacks;
	}
	
	public HashSet<DivinedInfo> getAllDivinedWhiteList() {
		return allDivinedWhites;
	}
	
	public int getDate() {
		return date;
	}
	
	public int getTurn() {
		return turn;
	}
	
	public ArrayList<Integer> getAgentRemakeCountList() {
		return remakes;
	}
	
	/**
	 * The count for agent index n sits in slot n - 1.
	 */
	public int getAgentRemakeCount(Agent agent) {
		return remakes.get(agent.getAgentIdx() - 1);
	}
	
	public ArrayList<ArrayList<MyTalk>> getTalkList() {
		return talks;
	}
	
	/* 人狼の場合のみ中身を持つ */
	public ArrayList<ArrayList<MyTalk>> getWhisperList() {
		return whispers;
	}
	
	public ArrayList<MyTalk> getAgentTalks(Agent agent) {
		ArrayList<MyTalk> talk = new ArrayList<MyTalk>();
		
		// Walks days 0 to date, so talks must already hold date + 1 inner lists.
		for (int i = 0; i <= date; i++)
			for (MyTalk t : talks.get(i)) {
				if (t.getAgent().getAgentIdx() == agent.getAgentIdx()) {
					talk.add(t);
				}
			} 
		
		return talk;
	}
	
	public ArrayList<MyTalk> getDayTalkList(int date) {
		return talks.get(date);
	}
	
	public ArrayList<MyTalk> getDayWhisperList(int date) {
		return whispers.get(date);
	}
	
	/**
	 * Returns the first talk of that day with the given id, or null if none matches.
	 */
	public MyTalk getDateIdTalk(int date, int id) {
		for (MyTalk talk : talks.get(date)) {
			if (talk.getId() == id)
				return talk;
		}
		return null;
	}
	
	public MyTalk getDateIdWhisper(int date, int id) {
		for (MyTalk whisper : whispers.get(date)) {
			if (whisper.getId() == id)
				return whisper;
		}
		
		return null;
	}
	
	/**
	 * Each agent appears once, in the order of its first coming-out for the role, matched by agent
	 * index.
	 */
	public ArrayList<Agent> getComintOutList(Role role) {
		ArrayList<Agent> comingOutAgents = new ArrayList<Agent>();
		
		for (int i = 0; i <= date; i++)
			for (MyTalk talk : talks.get(i)) {
				if (talk.getTopic() == Topic.COMINGOUT && talk.getMyTalkCategory().getTalkComingOutInfo().getRole() == role) {
					boolean af = true;
					
					for (Agent agent : comingOutAgents) {
						if (agent.getAgentIdx() == talk.getAgent().getAgentIdx()) {
							af = false;
							break;
						}
					}
					
					if (af) 
						comingOutAgents.add(talk.getAgent());
				}
			}
			
		return comingOutAgents;
	}
	
	private int getTalkTurn() {
		// Returns -1 instead of dividing by zero when no players are alive.
		if (cntAlivePlayer == 0) {
			return -1;
		} else {
			// Turns start at 1: with 0 entries read the turn is 0 / n + 1 = 1.
			return cntTalkReaded / cntAlivePlayer + 1;
		}
	}
	
	private int getWhisperTurn() {
		// Returns -1 instead of dividing by zero, for example when no werewolves are counted as
		// alive.
		if (cntAliveWerewolf == 0) {
			return -1;
		} else {
			return cntWhisperReaded / cntAliveWerewolf + 1;
		}
	}
	
	private void initialize() {
		date = 0;
		turn = 0;
		cntTalkReaded = 0;
		cntWhisperReaded = 0;
		// -1 marks the counts as unset until the constructor, setup or dayStart reads them from
		// PlayersInfo.
		cntAlivePlayer = -1;
		cntAliveWerewolf = -1;
		
		talks = new ArrayList<ArrayList<MyTalk>>();
		ArrayList<MyTalk> talk = new ArrayList<MyTalk>();
		// An empty list at index 0 so day 0 can be read before any update.
		talks.add(talk);
		
		whispers = new ArrayList<ArrayList<MyTalk>>();
		ArrayList<MyTalk> whisper = new ArrayList<MyTalk>();
		whispers.add(whisper);
		
		remakes = null;
		
		allDivinedBlacks = new HashSet<DivinedInfo>();
		allDivinedWhites = new HashSet<DivinedInfo>();
	}
}
