/*
 * Wraps one received talk or whisper. It parses the content into an Utterance and its Topic, and
 * keeps the day, index, speaker and the turn the caller supplies. As the last step of construction
 * it builds a MyTalkCategory from itself. getTarget then reads the target from whichever of the
 * category's info objects matches the topic.
 */
package jp.co.lorveno.dsytk7.my;

import jp.co.lorveno.dsytk7.lib.TalkType;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Talk;

public class MyTalk {
	private Talk          talk;        //talk
	private Utterance     utterance;   //競技委員会のライブラリ
	private Agent         from;        //誰からのtalk、whisperか
	private int           date;        //日付
	private int           turn;        //何回目の発言
	private int           idx;         //発言のインデックス
	private Topic         topic;       //種類
	private TalkType      talkType;    //talk or whisper
	private MyTalkCategory myTalkCategory;

	/**
	 * @param  Talk, int(turn), TalkType
	 */
	public MyTalk(Talk talk, int turn, TalkType talkType){
		initialize();
		
		this.talk        = talk;
		this.turn        = turn;
		this.date        = talk.getDay();
		this.idx         = talk.getIdx();
		this.from        = talk.getAgent();
		// The content string is parsed only once, here; the topic and getText both come from this
		// Utterance.
		this.utterance   = new Utterance(talk.getContent());
		this.topic       = utterance.getTopic();
		this.talkType     = talkType;
		// Built last, after every field above is set, because the category is handed this MyTalk
		// while it is still being constructed.
		this.myTalkCategory = new MyTalkCategory(this);
	}

	public MyTalkCategory getMyTalkCategory(){
		return myTalkCategory;
	}
	
	/**
	 * @param  
	 * @return TalkType
	 */
	public TalkType getTalkType(){
		return talkType;
	}
	
	/**
	 * @param
	 * @return Agent(発言者)
	 */
	public Agent getAgent(){
		return from;
	}
	
	public Agent getTarget(){
		// Only these five topics yield a target; any other topic, such as a vote or a coming-out
		// talk, returns null even though the category holds info objects for them.
		if(this.topic == Topic.ESTIMATE){
			return this.myTalkCategory.getTalkEstimateInfo().getTarget();
		}else if(this.topic == Topic.DIVINED){
			return this.myTalkCategory.getTalkDivinedInfo().getTarget();
		}else if(this.topic == Topic.ATTACK){
			return this.myTalkCategory.getTalkAttackInfo().getTarget();
		}else if(this.topic == Topic.GUARDED){
			return this.myTalkCategory.getTalkGuardedInfo().getTarget();
		}else if(this.topic == Topic.INQUESTED){
			return this.myTalkCategory.getTalkInquestedInfo().getTarget();
		}
		return null;
	}
	
	/**
	 * @param  
	 * @return int(date)
	 */
	public int getDate(){
		return this.date;
	}
	
	/**
	 * @param  
	 * @return int(turn)
	 */
	public int getTurn(){
		return this.turn;
	}
	
	/**
	 * @param
	 * @return int(idx)
	 */
	public int getId(){
		return idx;
	}
	
	/**
	 * @param
	 * @return Topic(talkの種類)
	 */
	public Topic getTopic(){
		return topic;
	}
	
	/**
	 * @param  
	 * @return String
	 */
	public String getText(){
		return utterance.getText();
	}
	
	/**
	 * @param  
	 * @return talk
	 */
	public Talk getTalk(){
		return talk;
	}
	
	/**
	 * @param
	 * @return Utterance
	 */
	public Utterance getUtterance(){
		return utterance;
	}
	
	/**
	 * 初期化
	 */
	private void initialize(){
		this.talk        = null;
		this.utterance   = null;
		this.date        = -1;
		this.turn        = -1;
		this.idx         = -1;
		this.topic       = null;
		this.talkType    = null;
		this.myTalkCategory = null;
	}
}
