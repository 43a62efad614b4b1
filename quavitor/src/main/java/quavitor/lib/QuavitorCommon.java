/*
 * Gives each quavitor player the same pool of targets: a new list of the day's living agents
 * without this agent.
 */
package quavitor.lib;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.net.GameInfo;

/**
 * 各プレイヤーで共通の処理
 */
public class QuavitorCommon {

	/**
	 * その日の生存者から自分を除いた、投票などの対象になるエージェント
	 * 新しいListを返すので、呼び出し側でshuffleやremoveをしてよい
	 * @param info その日の情報
	 * @return 対象エージェントのList
	 */
	public static List<Agent> getVoteTargetAgentList(GameInfo info) {
		List<Agent> targetList = new ArrayList<Agent>(info.getAliveAgentList());
		// If this agent is dead it is not in the list, and remove changes nothing.
		targetList.remove(info.getAgent());
		return targetList;
	}
}
