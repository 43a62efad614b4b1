/*
 * Keeps what is known about one agent in the game: its Agent and index, a known role and a fake
 * role, the roles it came out as, its estimates of others, its divination results and its death
 * state. The constructor runs initialize first, so every list and the DeathInfo exist and me
 * starts false. After that, dayStart records each day's death cause, which isAlive reads. The add
 * methods append only entries not already present, and the getters hand back the live lists.
 */
package jp.co.lorveno.dsytk7.my;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.DeathInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.lib.AaR;
import jp.co.lorveno.dsytk7.lib.AaS;
import jp.co.lorveno.dsytk7.lib.DeadCause;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.net.GameInfo;

public class MyAgent {
	private boolean                  me;
	
	private Agent                    agent;              //プレイヤーのエージェント
	private int                      agentId;
	private Role                     role;               //知っていれば
	
	private Role                     fakeRole;
	private ArrayList<Role>          comingOuteds;
	private ArrayList<AaR>           estimateds;
	private ArrayList<AaS>           divines;           //占い結果
	private int                      cntRemake;         //何回目のリメイクか
	private boolean                  isFakeComingOut;   //偽物がOut定してるかフラグ
	private boolean                  isTrueComingOut;   
	
	private DeathInfo                deathInfo;
	
	/**
	 * @param  アゲント名(Agent), アゲントのロール(Role), 自分かどうか(boolean)
	 * 自分であってもロールがnullならmeはfalse
	 */
	public MyAgent(Agent agent, Role myrole, boolean me){
		// Must run first: it creates the lists and DeathInfo and leaves me false, which the branch
		// below relies on when me is true but myrole is null.
		initialize();
		
		if(me){
			if(null != myrole){
				this.me = true;
			}
		}else{
			this.me = false;
		}
		
		this.agent   = agent;
		// The index is read from agent, so a null agent throws here.
		this.agentId = agent.getAgentIdx();
		this.role    = myrole;
	}
	
	/**
	 * @param  Agent(cur), DeadCause(alive, attacked, execuded), int(日付)
	 * @return void
	 */
	public void dayStart(Agent agent, DeadCause dc, int day){
		this.agent = agent;
		// The day and cause go to the DeathInfo built in initialize, which is what isAlive later
		// reads.
		deathInfo.setDeadCause(day, dc);
		
	}
	
	/**
	 * 何もしない
	 * @param  GameInfo, TalkInfo
	 * @return void
	 */
	public void update(GameInfo gameInfo, TalkInfo talkInfo){
		
	}
	
	/**
	 * @param  Role(Agentの役職)
	 * @return void
	 */
	public void setRole(Role role){
		this.role = role;
	}
	
	/**
	 * @param  role
	 * @return void
	 */
	public void setFakeRole(Role role){
		this.fakeRole = role;
	}
	
	/**
	 * @param  Role(ComingOutされた)
	 * @return void
	 */
	public void addComingOuted(Role role){
		// Roles are enum constants, so == compares values; a role already listed is skipped, so
		// adding SEER twice leaves one SEER entry.
		boolean af = true;
		for(Role r: comingOuteds){
			if(r == role){
				af = false;
				break;
			}
		}
		if(af){
			comingOuteds.add(role);
		}
	}
	

	/**
	 * @param  Agent(推定対象Agent), Role(推定対象Agentのロール)
	 * @return void
	 */
	public void addEstimated(Agent agent, Role role){
		// A pair counts as a duplicate only when the same Agent object and the same role both
		// match; the same agent with a different role is added as a new entry.
		boolean af = true;
		for(AaR aar: estimateds){
			if(aar.getA() == agent && aar.getR() == role){
				af = false;
				break;
			}
		}
		if(af){
			estimateds.add(new AaR(agent, role));
		}
	}
	
	/**
	 * @param  Agent(占い対称), species(占い結果)
	 * @return void
	 */
	public void addDivined(Agent agent, Species species){
		// Same rule as addEstimated: an agent divined as HUMAN and later as WEREWOLF gets two
		// entries, while repeating HUMAN adds nothing.
		boolean af = true;
		for(AaS aas: divines){
			if(aas.getA() == agent && aas.getS() == species){
				af = false;
				break;
			}
		}
		if(af){
			divines.add(new AaS(agent, species));
		}
	}
	
	/**
	 * @param  
	 * @return Agent
	 */
	public Agent getAgent(){
		return agent;
	}
	
	/**
	 * @param  
	 * @return int
	 */
	public int getAgentId(){
		return agentId;
	}

	/**
	 * @param  
	 * @return Role
	 */
	public Role getRole(){
		return role;
	}

	/**
	 * @param  
	 * @return Role
	 */
	public Role getFakeRole(){
		return fakeRole;
	}
	
	/**
	 * @param  
	 * @return ArrayList<Role>
	 */
	public ArrayList<Role> getcomingOutRoleList(){
		// Returns the internal list itself, so a caller's changes alter this agent's record; the
		// two list getters below behave the same way.
		return comingOuteds;
	}
	
	/**
	 * @param  
	 * @return ArrayList<Agent, Species>
	 */
	public ArrayList<AaS> getDivinedList(){
		return divines;
	}
	
	/**
	 * @param  
	 * @return ArrayList<Agent, Role>
	 */
	public ArrayList<AaR> getEstimateRoleList(){
		return estimateds;
	}

	public boolean isMe(){
		return me;
	}
	
	public boolean isAlive(){
		// True only while the recorded cause is alive; a new MyAgent starts with DeathInfo(0,
		// alive).
		if(this.deathInfo.getDeadCause() == DeadCause.alive){
			return true;
		}
		return false;
	}
	
	public DeathInfo getDeathInfo(){
		return this.deathInfo;
	}
	
	private void initialize(){
		this.me          = false;
		
		this.agent       = null;
		this.agentId     = -1;
		this.role        = null;

		this.fakeRole    = null;
		this.comingOuteds  = new ArrayList<>();
		this.estimateds = new ArrayList<>(); 
		this.divines    = new ArrayList<>();
		this.cntRemake   = 0; 
		this.deathInfo         = new DeathInfo(0, DeadCause.alive);
		this.isFakeComingOut = false;
		this.isTrueComingOut = false;
	}
}
