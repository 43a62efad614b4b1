/*
 * Plays the bodyguard. guard gathers seer claimants and werewolf divination targets from the
 * latest day's talk into sets that keep growing through the game. It guards the least suspicious
 * seer claimant still votable, or else a random target not reported as werewolf. talk makes at
 * most one werewolf estimate and one villager estimate per day, tracked by flags that dayStart
 * resets, and vote draws by roulette or takes the top suspect. Every use of SuspectScore builds a
 * new instance, so its random base scores are drawn again each call.
 */
package quavitor.player;

import quavitor.lib.QuavitorCommon;
import quavitor.lib.SuspectScore;
import quavitor.lib.Translator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aiwolf.client.base.player.AbstractBodyguard;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class QuavitorBodyGuardPlayer extends AbstractBodyguard {
	
	/**
	 * 占いCOしたエージェントList
	 */
	Set<Agent> seerCoAgentSet;
	
	/**
	 *人狼であることが判明した エージェントList
	 */
	Set<Agent> werewolfInspectedAgentSet;
	
	/**
	 * 過去に自分が護衛したエージェントであることが分かるList
	 */
	List<Agent> guardedAgentList;
	
	/**
	 * When true, each estimate is also printed to standard output through Translator.
	 */
	private boolean translates;

	public QuavitorBodyGuardPlayer(boolean translates){
		this.translates=translates;
	}
	
	/**
	 * 初期化
	 */
	public void initialize(GameInfo gameInfo, GameSetting gameSetting){
		super.initialize(gameInfo, gameSetting);
		// These collections last the whole game; initialize has to run before guard or dayStart
		// touch them.
		seerCoAgentSet = new HashSet<Agent>();
		werewolfInspectedAgentSet = new HashSet<Agent>();
		guardedAgentList=new ArrayList<Agent>();
	}

    /**
     * 護衛先を決める
     * @return 護衛するエージェント
     */
    public Agent guard() {
    	//護衛対象を示すエージェント
    	Agent target=null;
    	
		//----------------------------------------------------------
		//	最新の情報を取得し，占いCO情報などを格納
		//----------------------------------------------------------
		GameInfo info=getLatestDayGameInfo();
		// Only the latest day's talk is scanned, but the sets keep entries from earlier days, so
		// older claims still count.
		List<Talk> talkList =info.getTalkList();

		//発言からトピックをとりだしてそこから
		//"占いCOしたエージェント"を格納
		//"人狼判明したエージェント"を格納する
		//---------------------------------------------------------
		//	占いCOしたプレイヤーのみ追跡
		//	占い結果が人狼だった（護衛対象から除外するときに使う
		//---------------------------------------------------------
		for(Talk t : talkList){
			Utterance u = new Utterance(t.getContent()); //content 取り出す
			if(u.getTopic() == Topic.COMINGOUT && u.getRole() == Role.SEER) {
				seerCoAgentSet.add(t.getAgent()); //追加 重複はだめ
			}else if(u.getTopic() == Topic.DIVINED && u.getResult() == Species.WEREWOLF) {
				werewolfInspectedAgentSet.add(u.getTarget()); //人狼であるエージェントを格納する
			}
		}
		
		//-----------------------------------
		//	COプレイヤーがいるとき
		//-----------------------------------
		if(seerCoAgentSet.size() > 0 ) {
			//一番疑い度が少ない人を護衛する
			SuspectScore s=new SuspectScore(getGameInfoMap(),getMe());
			Map<Agent,Integer> suspectMap=s.getSuspectMap();
			
			// Picks the claimant with the strictly lowest score, so among equal scores the first
			// in HashSet order wins; claimants that are no longer vote targets have no score and
			// are skipped.
			int min=999999;
			for(Agent a:seerCoAgentSet) {
				if(suspectMap.containsKey(a)) {
					if(suspectMap.get(a)<min) {
						min=suspectMap.get(a);
						target=a;
					}
					
				}
			}
			// If no claimant is still a vote target, the random choice below is used instead.
			if(target!=null)return target;
		}
		//----------------------------------
		//	そのほかの場合
		//	COがまだなのでランダムで選ぶ
		//	ここでは人狼判明したエージェントを除いてランダム選択を行う
		//----------------------------------
		List<Agent> targetAgentList=QuavitorCommon.getVoteTargetAgentList(getLatestDayGameInfo());
		// Agents reported as werewolf by any speaker are left out of the random guard.
		for (Agent a : werewolfInspectedAgentSet) {
			targetAgentList.remove(a); //人狼判明したエージェントは除外
		}
		if (targetAgentList.size() == 0) { //リストサイズが0のときは全員を対象にする
			targetAgentList = QuavitorCommon.getVoteTargetAgentList(getLatestDayGameInfo());
		}

		//ランダムに護衛先を返す
		Collections.shuffle(targetAgentList);
		target=targetAgentList.get(0);
		return target;
    }

    private boolean saidSuspiciousAgent;
    private boolean saidTrustworthyAgent;
    
    /**
     * 一日の始まりに発言フラグをリセットし，前夜の護衛先を記録する
     */
    public void dayStart(){
    	saidSuspiciousAgent=false;
    	saidTrustworthyAgent=false;
    	if(getLatestDayGameInfo().getGuardedAgent()!=null){
    		// The previous night's guard target is appended to guardedAgentList once per day.
    		guardedAgentList.add(getLatestDayGameInfo().getGuardedAgent());
    	}
    }

	@Override
	public void finish() {
		
	}

	/**
	 * 最も疑わしい人を人狼，最も信用できる人を村人と推定して発言する
	 * しゃべることがないときはoverを返す
	 */
	@Override
	public String talk() {
		if(saidSuspiciousAgent==false){
			//ここで最も疑いの高い対象を選ぶ 一人であるとき
			SuspectScore s=new SuspectScore(getGameInfoMap(),this.getMe());
			// The estimate is made only when the top score is unique; otherwise this call moves
			// on, and a later call with fresh random base scores may find a unique top.
			if(s.getMostSuspiciousAgent().size()==1){
				Agent suspiciousAgent=null;
				suspiciousAgent = s.getMostSuspiciousAgent().get(0);
				String out=TemplateTalkFactory.estimate(suspiciousAgent, Role.WEREWOLF);
				saidSuspiciousAgent=true;
				printTranslatedTalk(out);
				return out;
			}
		}
		
		if(saidTrustworthyAgent==false){
			//ここで最も疑いの小さい対象を選ぶ 一人であるとき
			SuspectScore s=new SuspectScore(getGameInfoMap(),this.getMe());
			// The same uniqueness rule applies to the lowest score, which is announced as a
			// villager estimate.
			if(s.getLeastSuspiciousAgent().size()==1){
				Agent trustworthyAgent=null;
				trustworthyAgent = s.getLeastSuspiciousAgent().get(0);
				String out=TemplateTalkFactory.estimate(trustworthyAgent, Role.VILLAGER);
				saidTrustworthyAgent=true;
				printTranslatedTalk(out);
				return out;
			}
		}
		
		//全部の推理発言が終わったらover
		return TemplateTalkFactory.over();
	}


	/**
	 * @param out
	 */
	private void printTranslatedTalk(String out) {
		//---------
		//	translator
		//---------
		if(translates){
			try {
				Translator t=new Translator();
				System.out.println(t.getAgentName(this.getMe().getAgentIdx())+"("+this.getMe().getAgentIdx()+")"+"："+"\t"+t.translate(out, false));
			} catch (IOException e) {
				// A translation failure only prints the stack trace; talk still returns the
				// utterance.
				e.printStackTrace();
			}
		}
		//-------------
		//	translator
		//-------------
	}
    
    /**
     * 投票先を決める
     * @return
     */
    public Agent vote(){
    	int aliveNum=getLatestDayGameInfo().getAliveAgentList().size();
    	// Roulette is used while the top score is under 15 and more than twice as many agents as
    	// werewolves are alive. For example, 5 alive with 1 werewolf qualifies and 2 alive does
    	// not; otherwise the first top suspect is taken.
    	SuspectScore s=new SuspectScore(getGameInfoMap(),this.getMe());
    	
    	//-------------
    	//もし最大疑い度が15まで行ってないかつルーレットに行く条件が整ってるならルーレット
    	//-------------
    	if(
    			s.getMaxSuspectScore()<15
    			&&
    			aliveNum > this.getGameSetting().getRoleNum(Role.WEREWOLF)*2
    	){
    		return s.getAgentBasedOnRouletteChoice();
    	}
    	//-------------
    	//ルーレットが実行されない場合はベタ吊り
    	//-------------
    	
    	return s.getMostSuspiciousAgent().get(0);
    }
    
}
