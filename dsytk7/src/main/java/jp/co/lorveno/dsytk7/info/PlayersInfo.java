/*
 * Keeps the game's view of every player as a list of MyAgent records, built in the order the
 * agents are given, plus a separate reference to the own player. The constructor or setup builds
 * the list. dayStart and finish then walk the server's agent list, pass each player's death cause
 * and day to the record at agent index minus one, and re-point the own reference at that shared
 * record. update hands the alive list to WerewolfInfo only while the own role is WEREWOLF.
 */
package jp.co.lorveno.dsytk7.info;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.lib.DeadCause;
import jp.co.lorveno.dsytk7.my.MyAgent;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class PlayersInfo {

	private ArrayList<MyAgent> players;

	/** myPlayer. */
	private MyAgent me;

	/*
	 * players infomation
	 */
	/** RoleInfo. */
	private RoleInfo roleInfo;

	/** WerewolfInfo. */
	private WerewolfInfo werewolfInfo;

	/**
	 * 最後に占い対象となった人物.
	 */
	private Agent latestJudgeAgent;

	/**
	 * 占い師だけの占い結果格納場所
	 */
	private Judge judge;

	/**
	 * constructor.
	 * @param agents List of Agent.
	 * @param agent my Agent.
	 * @param role my Role.
	 * @param gameSetting game settings.
	 */
	public PlayersInfo(ArrayList<Agent> agents, Agent agent, Role role, GameSetting gameSetting) {
		// The list starts empty and players are appended in iteration order. Lookups later read
		// position getAgentIdx() - 1, so agents must arrive ordered by index from 1; for example,
		// index 3 is read from position 2.
		initialize();

		// 自分とそれ以外で初期化
		for (Agent player : agents) {

			// Agents are matched by reference. Only the own player gets its role and the true
			// flag; every other record gets a null role.
			if (player == agent) {
				// assign me.
				players.add(new MyAgent(player, role, true));
				// Until dayStart or finish runs, me is a second MyAgent and not the one stored in
				// players.
				me = new MyAgent(player, role, true);
			} else {
				// other players. role is 'null'.
				players.add(new MyAgent(player, null, false));
			}
		}

		// 人狼に関する情報を管理.
		werewolfInfo = new WerewolfInfo(gameSetting);

		// 役関連
		roleInfo = new RoleInfo(gameSetting);
	}

	/**
	 * Repeats the constructor's steps so the same instance can be rebuilt for another game;
	 * initialize first drops the old players, role and werewolf data.
	 */
	public void setup(ArrayList<Agent> agents, Agent agent, Role role, GameSetting gameSetting) {
		initialize();

		// 自分とそれ以外で初期化
		for (Agent player : agents) {

			if (player == agent) {
				// assign me.
				players.add(new MyAgent(player, role, true));
				me = new MyAgent(player, role, true);
			} else {
				// other players. role is 'null'.
				players.add(new MyAgent(player, null, false));
			}
		}

		// 人狼に関する情報を管理.
		werewolfInfo = new WerewolfInfo(gameSetting);

		// 役関連
		roleInfo = new RoleInfo(gameSetting);
	}

	public void dayStart(GameInfo gameInfo) {

		// Both fields are cleared at each day start, so their getters return null until they are
		// set again.
		latestJudgeAgent = null;
		judge = null;

		// generate latest agent's info.
		for (Agent player : gameInfo.getAgentList()) {

			// 処刑されたプレイヤー
			if (player == gameInfo.getExecutedAgent()) {
				// Executed is tested before attacked, so a player matching both is recorded as
				// execuded.
				players.get(player.getAgentIdx() - 1).dayStart(player, DeadCause.execuded, gameInfo.getDay());
			}
			// 襲撃されたプレイヤー
			else if (player == gameInfo.getAttackedAgent()) {
				players.get(player.getAgentIdx() - 1).dayStart(player, DeadCause.attacked, gameInfo.getDay());
			}
			// それ以外で、まだ生きているプレイヤー
			else {
				MyAgent agent = players.get(player.getAgentIdx() - 1);
				// Records that isAlive already reports as dead are skipped, so the earlier death
				// cause and day stay in place.
				if (agent.isAlive()) {
					agent.dayStart(player, DeadCause.alive, gameInfo.getDay());
				}
			}

			// 自分情報を生成
			if (player.getAgentIdx() == me.getAgentId()) {
				// From here on, me and the list entry are one object, so later updates to the list
				// are seen through getMe.
				me = players.get(player.getAgentIdx() - 1);
			}
		}
	}

	/**
	 * The alive list is rebuilt on every call before it is passed on.
	 */
	public void update(GameInfo gameInfo) {

		// 役関連情報
		// WerewolfInfoの情報を更新
		if (getMe().getRole() == Role.WEREWOLF) {
			werewolfInfo.update(gameInfo, getAliveMyAgentList());
		}
	}


	/**
	 * Runs the same per-player update as dayStart for the final GameInfo, but leaves the last
	 * judged agent and judge as they are.
	 */
	public void finish(GameInfo gameInfo) {
		// generate latest agent's info.
		for (Agent player : gameInfo.getAgentList()) {

			// 処刑されたプレイヤー
			if (player == gameInfo.getExecutedAgent()) {
				players.get(player.getAgentIdx() - 1).dayStart(player, DeadCause.execuded, gameInfo.getDay());
			}
			// 襲撃されたプレイヤー
			else if (player == gameInfo.getAttackedAgent()) {
				players.get(player.getAgentIdx() - 1).dayStart(player, DeadCause.attacked, gameInfo.getDay());
			}
			// それ以外で、まだ生きているプレイヤー
			else {
				MyAgent agent = players.get(player.getAgentIdx() - 1);
				if (agent.isAlive()) {
					players.get(player.getAgentIdx() - 1).dayStart(player, DeadCause.alive, gameInfo.getDay());
				}
			}

			// 自分情報を生成
			if (player.getAgentIdx() == me.getAgentId()) {
				me = players.get(player.getAgentIdx() - 1);
			}
		}
	}


	/**
	 * @return 生存、死亡を含む、プレイヤーの一覧。
	 */
	public ArrayList<MyAgent> getMyAgentList() {
		// Returns the internal list itself, so a caller's changes alter this object's state.
		return players;
	}

	/**
	 * @return 生存しているプレイヤー一覧。
	 */
	public ArrayList<MyAgent> getAliveMyAgentList() {
		// Builds a new list on each call and keeps the players' order.
		ArrayList<MyAgent> alivePlayers = new ArrayList<MyAgent>();
		for (MyAgent player : players) {
			if (player.isAlive()) {
				alivePlayers.add(player);
			}
		}
		return alivePlayers;
	}

	/**
	 * @return 生存しているプレイヤーを Agentに変換した一覧。
	 */
	public ArrayList<Agent> getAliveMyAgentListN() {
		ArrayList<Agent> alivePlayers = new ArrayList<Agent>();
		for (MyAgent player : players) {
			if (player.isAlive()) {
				alivePlayers.add(player.getAgent());
			}
		}
		return alivePlayers;
	}


	/** 直前に占われたエージェントを返す */
	public Agent getLeatestJudgedAgent(){
		return this.latestJudgeAgent;
	}

	/** 直前の占い結果をJudgeクラスで返す */
	public Judge getSeerJudgeResult(){
		return this.judge;
	}


	/**
	 * @return すべての人狼の死活状態なリストを返す
	 */
	public ArrayList<MyAgent> getWerewolfList() {
		return this.werewolfInfo.getWerewolfList();
	}

	/**
	 * @return 自分を表すMyAgentを返す。
	 */
	public MyAgent getMe() {
		return me;
	}

	/**
	 * @return プレイヤーの総数を返す。
	 */
	public int getPlayerNum() {
		return players.size();
	}

	/**
	 * @return 生存しているプレイヤーの総数を返す。
	 */
	public int getAlivePlayerNum() {
		// Counts by building the full alive list.
		return getAliveMyAgentList().size();
	}

	/**
	 * @return 生存している人狼の総数を返す。
	 */
	public int getAliveWerewolfNum() {
		return werewolfInfo.getAliveWerewolfNum();
	}



	private void initialize() {
		players = new ArrayList<MyAgent>();
		me = null;
		werewolfInfo = null;
		roleInfo = null;
		judge = null;
	}
}
