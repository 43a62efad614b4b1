/*
 * Plays the seer with a fixed plan. dayStart records the previous night's divination in
 * divineResultMap, and divine picks a random vote target not yet divined. talk queues a seer claim
 * plus results in utteranceList and hands them out one per call, and vote prefers a known
 * werewolf. toldResult and isTodayResultWerewolf are reset each morning, while doneCo and the
 * result map last the whole game.
 */
package quavitor.player;

import quavitor.lib.QuavitorCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aiwolf.client.base.player.AbstractSeer;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameInfo;

public class BasicSeerPlayer extends AbstractSeer {

	/**
	 * Holds the latest result for each divined agent; as a HashMap, its iteration order in talk
	 * and vote is unspecified.
	 */
	private Map<Agent, Species> divineResultMap = new HashMap<>();
	/**
	 * When true, talk repeats all results once its queue is empty; it is false as declared.
	 */
	private boolean doRepeatResult = false;
	/**
	 * With 1, the claim comes on day 1 at the latest, or earlier on a day whose result is
	 * werewolf.
	 */
	int coDay = 1;
	private boolean doneCo = false;
	private boolean toldResult = false;
	private boolean isTodayResultWerewolf = false;
	private List<String> utteranceList = new ArrayList<>();
	@Override
	public void dayStart() {
		toldResult = false;
		isTodayResultWerewolf = false;
		GameInfo info = getLatestDayGameInfo();
		if(info.getDivineResult() != null) {
			divineResultMap.put(info.getDivineResult().getTarget(), info.getDivineResult().getResult());
			if(info.getDivineResult().getResult() == Species.WEREWOLF) {
				isTodayResultWerewolf = true;
			}
		}
	}

	@Override
	public Agent divine() {
		GameInfo info = getLatestDayGameInfo();
		List<Agent> targetList = QuavitorCommon.getVoteTargetAgentList(info);
		for (Agent a : divineResultMap.keySet()) {
			targetList.remove(a);
		}
		// If every target was already divined, all targets are allowed again.
		if (targetList.size() == 0) {
			targetList = QuavitorCommon.getVoteTargetAgentList(info);
		}
		Collections.shuffle(targetList);
		return targetList.get(0);
	}

	@Override
	public void finish() {
	}

	@Override
	public String talk() {
		GameInfo info = getLatestDayGameInfo();
		// カミングアウトしていない場合占い結果が出るとカミングアウト
		// COするときは指定日，状況依存，その両方から選択
		// else は占いCOしていて未トークの占い結果があるとき
		// まずCO，次に占い結果を言う場合（複数回ある場合あり）
		// 最後は設定により占い結果を繰り返す
		if(!doneCo && (isTodayResultWerewolf || getDay() >= coDay)) {
			// The claim queues the CO followed by every stored result, today's included, which is
			// why toldResult is set here too.
			utteranceList.add(TemplateTalkFactory.comingout(getMe(), Role.SEER));
			for (Agent a : divineResultMap.keySet()) {
				utteranceList.add(TemplateTalkFactory.divined(a, divineResultMap.get(a)));
			}
			doneCo = true;
			toldResult = true;
		}else if (doneCo && !toldResult) {
			// After the claim, only the newest result is added, once per day.
			utteranceList.add(TemplateTalkFactory.divined(info.getDivineResult().getTarget(), info.getDivineResult().getResult()));
			toldResult = true;
		}
		if(utteranceList.size() == 0) {
			if(doRepeatResult && toldResult) {
				for (Agent a : divineResultMap.keySet()) {
					utteranceList.add(TemplateTalkFactory.divined(a, divineResultMap.get(a)));
				}
			}else {
				utteranceList.add(TemplateTalkFactory.over());
			}
		}
		// 発言リストが空 => over
		// 発言するとき
		// listからstringとりだしてそれをリターン
		if(utteranceList.size() == 0) {
			return TemplateTalkFactory.over();
		}else {
			// utteranceList works as a first-in, first-out queue: each call returns and removes
			// its head, so a claim with three results takes four calls.
			String ret = utteranceList.get(0);
			utteranceList.remove(0);
			return ret;
		}
	}

	@Override
	public Agent vote() {
		//ランダムに，一度白だしした人物は選ばないようにする
		// もし対象プレイヤーがいなくなってしまったときはリストをすべてつかうようにする 
		Agent target = null;
		List<Agent> targetAgentList = QuavitorCommon.getVoteTargetAgentList(getLatestDayGameInfo());
		Collections.shuffle(targetAgentList);
		// Votes for the first werewolf result found among the living targets; human results are
		// removed from the random pool.
		if(divineResultMap.size() != 0) {
			for(Agent a : divineResultMap.keySet()) {
				if(divineResultMap.get(a) == Species.WEREWOLF && targetAgentList.contains(a)) {
					target = a;
					break;
				}else {
					targetAgentList.remove(a);
				}
			}
		}
		// If no werewolf target was found and every candidate was removed as human, the full
		// shuffled list is used again.
		if(target == null) {
			if(targetAgentList.size() == 0) {
				targetAgentList = QuavitorCommon.getVoteTargetAgentList(getLatestDayGameInfo());
				Collections.shuffle(targetAgentList);
			}
			target = targetAgentList.get(0);
		}
		return target;
	}
}
