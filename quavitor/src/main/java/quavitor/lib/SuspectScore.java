/*
 * Computes a suspicion score for each agent that can currently be voted for, using everything
 * recorded across all days. The constructor draws a random base score for each agent and a random
 * talk bonus. calcSuspectMap then rebuilds suspectMap from scratch: it applies divination results,
 * role claims, voting behaviour and today's vote-related talk, and finally raises any score below
 * 1 to 1. The query methods only read suspectMap, so a new instance built over the same game data
 * can rank agents differently because of the random draws.
 */
package quavitor.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.data.Vote;
import org.aiwolf.common.net.GameInfo;

/**
 * 疑い度
 * このクラスが中心です。
 * 内部形式は以下の通りです。
 * key: Agentインスタンス
 * value: 疑い度スコア
 * getMostSuspiciousAgent()は複数返る可能性があります。
 * デフォルトスコアは５点＋５点未満ランダムです。
 */
public class SuspectScore {

	/**
	 * デフォルトスコア
	 */
	private final int DEFAULT_SCORE = 5;

	/**
	 * デフォルトスコアのmap
	 */
	private Map<Agent,Integer> defaultScoreMap;

	/**
	 * 人狼の占い結果が出た人の、プラス加算スコア
	 */
	private final int DIVINE_WOLF_SCORE = 5;
	
	/**
	 * 人間の占い結果が出た人の、マイナス加算スコア
	 */
	private final int DIVINE_HUMAN_SCORE = -3;

	/**
	 * 自分(first_agent)を人狼と占った人の、プラス加算スコア
	 */
	private final int DIVINE_ME_WOLF_SCORE = 15;

	/**
	 * 自分(first_agent)を人間と占った人の、マイナス加算スコア
	 */
	private final int DIVINE_ME_HUMAN_SCORE = -5;

	/**
	 * 同じ人に投票した人の、マイナススコア
	 */
	private final int SAME_VOTE_SCORE = -1;
	
	/**
	 * 自分に投票した人の、プラススコア
	 */
	private final int VOTE_ME_SCORE = 2;
	
	/**
	 * 占いCOした人の、マイナス加算スコア
	 */
	private final int SEER_CO_SCORE = -3;
	
	/**
	 * 霊媒師COした人の加算スコア
	 */
	private final int MEDIUM_CO_SCORE = -2;
	
	/**
	 * 自称市民の加算スコア
	 */
	private final int VILLAGER_CO_SCORE = 1;
	
	/**
	 * 狂人COした人の加算スコア
	 */
	private final int POSSESSED_CO_SCORE = 4;

	/**
	 * 狼COした人の加算スコア
	 */
	private final int WEREWOLF_CO_SCORE = 15;
	
	/**
	 * 狩人COした人の加算スコア
	 */
	private final int BODYGUARD_CO_SCORE = 3;
	
	/**
	 * 発言数が多い際、その人の加算スコア
	 */
	private int influence_value = 0;

	/**
	 * 全日の情報
	 */
	private Map<Integer,GameInfo> gameInfoMap;

	/**
	 * このエージェント
	 */
	private Agent me;

	/**
	 * 最新情報
	 */
	private GameInfo latestInfo;
	
	/**
	 * 疑い度を入れる
	 * というか疑い度そのもの
	 */
	private Map<Agent, Integer> suspectMap;

	/**
	 * コンストラクタ
	 * ここで疑い度updateをします
	 * @param gameInfoMap 全日の情報
	 * @param me このエージェント
	 */
	public SuspectScore(Map<Integer,GameInfo> gameInfoMap,Agent me) {
		this.gameInfoMap=gameInfoMap;
		// The map is expected to be keyed by day from 0 to size-1: key size-1 is read as the
		// latest day and key 0 supplies the agent list.
		this.latestInfo=gameInfoMap.get(gameInfoMap.size()-1);
		this.me=me;
		defaultScoreMap= new HashMap<Agent, Integer>();
		Random rnd=new Random();
		for(Agent a:this.gameInfoMap.get(0).getAgentList()){
			// nextInt(5) yields 0 to 4, so each base score lies between 5 and 9, and every new
			// instance draws them again.
			int score=DEFAULT_SCORE+rnd.nextInt(DEFAULT_SCORE);
			defaultScoreMap.put(a, score);
		}
		/*
		 * 発言数が影響しすぎないように
		 * 巨大になりすぎないように
		 */
		influence_value=rnd.nextInt(3);

		// Scores are computed once here; afterwards the object only answers queries, unless
		// setSuspectMap replaces the map.
		calcSuspectMap();
	}

	/**
	 * 疑い度を計算する関数
	 */
	private void calcSuspectMap() {
		suspectMap=new LinkedHashMap<Agent, Integer>();
		// Only the latest day's vote targets get an entry, and every later adjustment checks
		// containsKey, so talk or votes about anyone else change nothing.
		for(Agent a:QuavitorCommon.getVoteTargetAgentList(latestInfo))suspectMap.put(a,defaultScoreMap.get(a));
		// Utterances are stored as index, tab, content strings in sets, so an agent repeating the
		// same content, even on different days, is scored once.
		Set<String> allUtteranceSet=new HashSet<String>();
		//今日の発言だけにするSet
		Set<String> todayUtteranceSet=new HashSet<String>();
		/*
		 * Agentを突き止めるためのMap
		 */
		Map<Integer,Agent> agentMap=new LinkedHashMap<Integer, Agent>();

		for (int i : gameInfoMap.keySet()) {
			GameInfo info = gameInfoMap.get(i);
			for(Talk t:info.getTalkList()){
				allUtteranceSet.add(t.getAgent().getAgentIdx()+"\t"+t.getContent());
				agentMap.put(t.getAgent().getAgentIdx(),t.getAgent());
				// Only talk from the latest day, key size-1, also goes into todayUtteranceSet for
				// the vote-talk bonus below.
				if(i==gameInfoMap.size()-1){
					todayUtteranceSet.add(t.getAgent().getAgentIdx()+"\t"+t.getContent());
				}
			}
		}

		for(String s:allUtteranceSet){
			// The speaker is recovered through agentMap from the index before the tab, and the
			// text after it is parsed as an Utterance.
			Agent a=agentMap.get(Integer.parseInt(s.split("\t")[0]));
			Utterance u=new Utterance(s.split("\t")[1]);
			/*
			 * 占い結果を見て、疑い度を変更する
			 * 人狼を占い師が占った場合、大幅にプラス
			 * 人間を占い師が占った場合、少しマイナス
			 * 自分が占われて人狼だった場合、かなりプラス
			 * 自分が占われて人間だった場合、大幅にマイナス
			 */
			if(u.getTopic()==Topic.DIVINED && u.getResult()==Species.WEREWOLF && u.getTarget()!=me){
				// A werewolf result about someone else raises the target by 5 and a human result
				// lowers it by 3, whoever claimed it. Results about me instead move the speaker:
				// +15 for calling me a werewolf, -5 for calling me human.
				Agent target=u.getTarget();
				if(suspectMap.containsKey(target))suspectMap.put(target, suspectMap.get(target)+DIVINE_WOLF_SCORE);
			}else if(u.getTopic()==Topic.DIVINED && u.getResult()==Species.HUMAN && u.getTarget()!=me){
				Agent target=u.getTarget();
				if(suspectMap.containsKey(target))suspectMap.put(target,suspectMap.get(target)+DIVINE_HUMAN_SCORE);
			}else if(u.getTopic()==Topic.DIVINED && u.getResult()==Species.WEREWOLF && u.getTarget()==me){
				if(suspectMap.containsKey(a))suspectMap.put(a, suspectMap.get(a)+DIVINE_ME_WOLF_SCORE);
			}else if(u.getTopic()==Topic.DIVINED && u.getResult()==Species.HUMAN && u.getTarget()==me){
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+DIVINE_ME_HUMAN_SCORE);
			}
			/*
			 * カミングアウトのトピックもらったらcoM,coSみたいに
			 * スコアを変更する
			 */
			if(u.getTopic()==Topic.COMINGOUT && u.getRole()==Role.SEER){
				// Role claims adjust the speaker: seer -3, medium -2, villager +1, bodyguard +3,
				// possessed +4, werewolf +15.
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+SEER_CO_SCORE);
			}else if(u.getTopic()==Topic.COMINGOUT && u.getRole()==Role.MEDIUM){
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+MEDIUM_CO_SCORE);
			}else if(u.getTopic()==Topic.COMINGOUT && u.getRole()==Role.VILLAGER){
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+VILLAGER_CO_SCORE);
			}else if(u.getTopic()==Topic.COMINGOUT && u.getRole()==Role.BODYGUARD){
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+BODYGUARD_CO_SCORE);
			}else if(u.getTopic()==Topic.COMINGOUT && u.getRole()==Role.WEREWOLF){
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+WEREWOLF_CO_SCORE);
			}else if(u.getTopic()==Topic.COMINGOUT && u.getRole()==Role.POSSESSED){
				if(suspectMap.containsKey(a))suspectMap.put(a,suspectMap.get(a)+POSSESSED_CO_SCORE);
			}
		}

		/*
		 * 投票は人狼に投票していると思われるので疑い度のスコアが減る
		 * 自分に投票した人はスコアが上がる
		 */
		for (int i : gameInfoMap.keySet()) {
			GameInfo info=gameInfoMap.get(i);
			Agent voteTarget=null;
			for(Vote v:info.getVoteList()){
				if(v.getAgent().equals(me)){
					voteTarget=v.getTarget();
				}
			}
			// Each voter who chose the same target as me loses 1, and any other voter whose target
			// was me gains 2.
			for(Vote v:info.getVoteList()){
				if(v.getTarget().equals(voteTarget)){
					if(suspectMap.containsKey(v.getAgent())){
						suspectMap.put(v.getAgent(), suspectMap.get(v.getAgent())+SAME_VOTE_SCORE);
						continue; //自分に投票してきている可能性があるから
					}
				}
				if(v.getTarget().equals(me))if(suspectMap.containsKey(v.getAgent())){
						suspectMap.put(v.getAgent(), suspectMap.get(v.getAgent())+VOTE_ME_SCORE);
				}
			}
			/*
			 * 吊られた人に票を入れた人の疑い度スコアが加算される
			 * 日数が小さいほど大きくなるように
			 * 0日目に+6、1日目に+5、2日目に+4、3日目に+3
			 * 4日目に+2となる
			 * スコアは+int(6-日数)としている
			 */
			Agent executedAgent=info.getExecutedAgent();
			// At day 6 the added term is 0, and from day 7 on it is negative and lowers the score;
			// a null executed agent matches no vote.
			for(Vote v:info.getVoteList()){
				if(v.getTarget().equals(executedAgent)){
					if(suspectMap.containsKey(v.getAgent())){
						suspectMap.put(v.getAgent(), suspectMap.get(v.getAgent())+(6-i));
					}
				}
			}
		}

		/*
		 * 最後の発言を見て、その人の中で"投票"について意見しているなら
		 * カウントしてスコアをプラス
		 */
		Map<Agent,Integer> voteMap=new HashMap<Agent, Integer>();
		// Counts, per speaker, today's distinct VOTE utterances and werewolf ESTIMATE utterances.
		for(String s:todayUtteranceSet){
			Agent a=agentMap.get(Integer.parseInt(s.split("\t")[0]));
			Utterance u=new Utterance(s.split("\t")[1]);
			if(
					u.getTopic()==Topic.VOTE
					||
					( u.getTopic()==Topic.ESTIMATE &&
					u.getRole()==Role.WEREWOLF
					)
			){
				if(!suspectMap.containsKey(a))continue;
				if(voteMap.containsKey(a)){
					voteMap.put(a,voteMap.get(a)+1);
				}else{
					voteMap.put(a,1);
				}
			}
		}
		int maxScore=-1;
		for(Agent a:voteMap.keySet()){
			if(voteMap.get(a)>maxScore)maxScore=voteMap.get(a);
		}
		for(Agent a:voteMap.keySet()){
			// Only speakers with the top count get the bonus, and only when that count is at least
			// 3. For counts A=3 and B=1, A gets influence_value (0 to 2); with a top count of 2
			// nobody does.
			if(voteMap.get(a)==maxScore && maxScore>2){
				suspectMap.put(a, suspectMap.get(a)+influence_value);
			}
		}

		/*
		 * 疑い度が1未満なら疑い度を1にする
		 */
		for(Agent a:suspectMap.keySet()){
			// Keeping every score at 1 or more gives each agent a positive weight in
			// rouletteChoice, whose nextInt(max) needs a total above zero.
			if(suspectMap.get(a)<1){
				suspectMap.put(a,1);
			}
		}
	}
	
	/**
	 * suspectMapに疑い度を入れて返す
	 * @return suspectMap
	 */
	public Map<Agent,Integer> getSuspectMap(){
		// Returns the field itself, so changes the caller makes to the map alter all later query
		// results.
		return suspectMap;
	}
	
	/**
	 * ルーレット選択でAgentを返す
	 * @return 疑惑のAgent
	 */
	public Agent getAgentBasedOnRouletteChoice(){
		return rouletteChoice();
	}

	/**
	 * 最も疑い度が高い人を返す
	 * 1人に限るわけではなく複数の可能性がある
	 * @return 最も疑惑のあるAgent
	 */
	public List<Agent> getMostSuspiciousAgent(){
		// The maximum starts at -1, below any computed score. Every tied agent is listed in map
		// iteration order, and an empty map yields an empty list.
		int max=-1;
		for(Agent a:suspectMap.keySet()){
			if(suspectMap.get(a)>max){
				max=suspectMap.get(a);
			}
		}
		List<Agent> mostSuspiciousList=new ArrayList<Agent>();
		for(Agent a:suspectMap.keySet()){
			if(suspectMap.get(a)==max){
				mostSuspiciousList.add(a);
			}
		}
		return mostSuspiciousList;
	}
	
	/**
	 * 最も疑い度の高い人のスコアを返す
	 * @return
	 */
	public int getMaxSuspectScore(){
		// Returns -1 when the map is empty.
		int max=-1;
		for(Agent a:suspectMap.keySet()){
			if(suspectMap.get(a)>max){
				max=suspectMap.get(a);
			}
		}
		return max;
	}

	/**
	 * 最もスコアが低い人を選ぶ
	 * 同スコアが複数いるかもしれない
	 * @return 最も疑惑のないAgent
	 */
	public List<Agent> getLeastSuspiciousAgent(){
		// The minimum starts at 999999 as a ceiling above the scores produced here; every tied
		// agent is returned.
		int min=999999;
		for(Agent a:suspectMap.keySet()){
			if(suspectMap.get(a)<min){
				min=suspectMap.get(a);
			}
		}
		List<Agent> leastSuspiciousList=new ArrayList<Agent>();
		for(Agent a:suspectMap.keySet()){
			if(suspectMap.get(a)==min){
				leastSuspiciousList.add(a);
			}
		}
		return leastSuspiciousList;
	}

	/**
	 * デバッグ用です。疑い度表示します
	 */
	public void print(){
		System.out.println("Agent "+me.getAgentIdx()+" "+latestInfo.getRoleMap().get(me).name()+" Suspect Score");
		for(Agent a:suspectMap.keySet()){
			System.out.println(a.getAgentIdx()+" "+suspectMap.get(a));
		}
	}

	/**
	 * suspectMapを手動で設定できるようにします
	 * @param map
	 */
	public void setSuspectMap(Map<Agent,Integer> map){
		// The given map replaces the computed one for all later queries, including the roulette.
		suspectMap=map;
		return;
	}
	
	/**
	 * 疑い度順にソートしてある、AgentのListを返す
	 * @return
	 */
	public List<Agent> getSortedAgentList(){
        ArrayList entries = new ArrayList(suspectMap.entrySet());
        
        // Sorts by descending score; Collections.sort is stable, so equal scores keep the map's
        // iteration order, which for the computed LinkedHashMap is the vote-target order.
        Collections.sort(entries, new Comparator() {
        	public int compare(Object o1, Object o2) {
            	Map.Entry e1 = (Map.Entry)o1;
            	Map.Entry e2 = (Map.Entry)o2;
            	int score1 = ((Integer)e1.getValue()).intValue();
            	int score2 = ((Integer)e2.getValue()).intValue();
            	return score2 - score1;
        	}
        });
        List<Agent> keys=new ArrayList<Agent>();
        for(int i=0;i<entries.size(); ++i){
        	Map.Entry entry = (Map.Entry)entries.get(i);
        	keys.add((Agent)entry.getKey());
        }
        return keys;
	}

	/**
	 * ルーレット選択をここでやってます
	 * @return
	 */
	private Agent rouletteChoice(){
		List<Agent> tmpAgentList=new ArrayList<Agent>();
		// Keys and weights are copied in one pass, so index j refers to the same agent in both
		// tmpAgentList and suspectScore.
		int[] suspectScore=new int[suspectMap.keySet().size()];
		int i=0;
		for(Agent a:suspectMap.keySet()){
			tmpAgentList.add(a);
			suspectScore[i]=suspectMap.get(a);
			i++;
		}
		Random rand= new Random();
		// max ends up as the sum of all weights, not the largest one.
		int max=0;
		for(int j=0;j<suspectScore.length;j++){
			max+=suspectScore[j];
		}
		//乱数の設定
		int temp=rand.nextInt(max);//今回は0～max-1までの数字を選択させる。
		//ルーレットを使う
		for(int j=0;j<suspectScore.length;j++){
			// Each agent owns a range as wide as its score. With scores 2, 5 and 3 the total is
			// 10; a draw of 6 becomes 4 after the first agent and -1 after the second, so the
			// second agent is chosen, which happens with probability 5 in 10.
			temp -= suspectScore[j];//現在調査している番号の重みを引く
			if(temp < 0){
				return tmpAgentList.get(j); //当たった番号を返す.
			}
		}
		return null;
	}
}
