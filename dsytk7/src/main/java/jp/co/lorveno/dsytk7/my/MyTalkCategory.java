/*
 * Holds eleven info objects, one for each talk kind, and each is built from the same MyTalk
 * whatever its topic. A caller picks the one that matches the talk's topic, as MyTalk.getTarget
 * does. MyTalk creates this object as the last step of its own constructor, so the object and its
 * MyTalk refer to each other, and nothing here changes after construction.
 */
package jp.co.lorveno.dsytk7.my;

import jp.co.lorveno.dsytk7.info.TalkAgreeInfo;
import jp.co.lorveno.dsytk7.info.TalkAttackInfo;
import jp.co.lorveno.dsytk7.info.TalkComingOutInfo;
import jp.co.lorveno.dsytk7.info.TalkDisagreeInfo;
import jp.co.lorveno.dsytk7.info.TalkDivinedInfo;
import jp.co.lorveno.dsytk7.info.TalkEstimateInfo;
import jp.co.lorveno.dsytk7.info.TalkGuardedInfo;
import jp.co.lorveno.dsytk7.info.TalkInquestedInfo;
import jp.co.lorveno.dsytk7.info.TalkOverInfo;
import jp.co.lorveno.dsytk7.info.TalkSkipInfo;
import jp.co.lorveno.dsytk7.info.TalkVoteInfo;

public class MyTalkCategory {
	private TalkEstimateInfo    talkEstimate;
	private TalkDivinedInfo     talkDivined;
	private TalkComingOutInfo   talkComingOut;
	private TalkGuardedInfo     talkGuarded;
	private TalkInquestedInfo   talkInquested;
	private TalkVoteInfo        talkVote;
	private TalkAttackInfo      talkAttack;
	private TalkAgreeInfo       talkAgree;
	private TalkDisagreeInfo    talkDisagree;
	private TalkOverInfo        talkOver;
	private TalkSkipInfo        talkSkip;
	
	/**
	 * @param  MyTalk
	 */
	public MyTalkCategory(MyTalk myTalk){
		// initialize sets every field to null, and the lines below then replace all eleven, so
		// each getter returns a non-null object once construction is done.
		initialize();
		// Each info object receives the MyTalk while MyTalk's own constructor is still running; by
		// then its talk, utterance, topic and other fields are set, but its myTalkCategory field
		// stays null until this constructor returns.
		this.talkEstimate  = new TalkEstimateInfo(myTalk);
		this.talkDivined   = new TalkDivinedInfo(myTalk);
		this.talkComingOut = new TalkComingOutInfo(myTalk);
		this.talkGuarded   = new TalkGuardedInfo(myTalk);
		this.talkInquested = new TalkInquestedInfo(myTalk);
		this.talkVote      = new TalkVoteInfo(myTalk);
		this.talkAttack    = new TalkAttackInfo(myTalk);
		this.talkAgree     = new TalkAgreeInfo(myTalk);
		this.talkDisagree  = new TalkDisagreeInfo(myTalk);
		this.talkOver      = new TalkOverInfo(myTalk);
		this.talkSkip      = new TalkSkipInfo(myTalk);
	}

	/**
	 * @param  
	 * @return TalkEstimateInfo
	 */
	public TalkEstimateInfo getTalkEstimateInfo(){
		// Each getter returns the held object itself, so every caller of this MyTalkCategory
		// shares the same instance.
		return talkEstimate;
	}

	/**
	 * @param  
	 * @return TalkDivinedInfo
	 */
	public TalkDivinedInfo getTalkDivinedInfo(){
		return talkDivined;
	}
	
	/**
	 * @param  
	 * @return TalkComingOutInfo
	 */
	public TalkComingOutInfo getTalkComingOutInfo(){
		return talkComingOut;
	}
	
	/**
	 * @param  
	 * @return TalkGuardedInfo
	 */
	public TalkGuardedInfo getTalkGuardedInfo(){
		return talkGuarded;
	}
	
	/**
	 * @param  
	 * @return TalkInquestedInfo
	 */
	public TalkInquestedInfo getTalkInquestedInfo(){
		return talkInquested;
	}
	
	/**
	 * @param  
	 * @return TalkVoteInfo
	 */
	public TalkVoteInfo getTalkVoteInfo(){
		return talkVote;
	}

	/**
	 * @param  
	 * @return TalkAttackInfo
	 */
	public TalkAttackInfo getTalkAttackInfo(){
		return talkAttack;
	}

	/**
	 * @param  
	 * @return TalkAgreeInfo
	 */
	public TalkAgreeInfo getTalkAgreeInfo(){
		return talkAgree;
	}
	
	/**
	 * @param  
	 * @return TalkDisagreeInfo
	 */
	public TalkDisagreeInfo getTalkDisagreeInfo(){
		return talkDisagree;
	}
	
	/**
	 * @param  
	 * @return TalkOverInfo
	 */
	public TalkOverInfo getTalkOverInfo(){
		return talkOver;
	}

	/**
	 * @param  
	 * @return TalkSkipInfo
	 */
	public TalkSkipInfo getTalkSkipInfo(){
		return talkSkip;
	}
	
	/**
	 * オブジェクトの初期化
	 */
	private void initialize(){
		
		// The order differs from the constructor's, which does not matter because each field is
		// only set to null.
		this.talkAgree     = null;
		this.talkAttack    = null;
		this.talkComingOut = null;
		this.talkDisagree  = null;
		this.talkDivined   = null;
		this.talkEstimate  = null;
		this.talkGuarded   = null;
		this.talkInquested = null;
		this.talkOver      = null;
		this.talkSkip      = null;
		this.talkVote      = null;

	}
}
