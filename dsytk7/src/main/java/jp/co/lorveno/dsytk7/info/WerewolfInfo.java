/*
 * Learns the werewolf team from the whisper list. Once there are at least as many whispers as the
 * configured werewolf count, every whisper speaker found among the players is added to wolfs and,
 * unless it is the own agent, given the WEREWOLF role. When wolfs reaches that count, flag is set
 * and the whisper scan is no longer run. The getters give results only while the list size equals
 * the count, returning -1 or null otherwise.
 */
package jp.co.lorveno.dsytk7.info;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.my.MyAgent;

import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class WerewolfInfo {
	private boolean flag;
	private int cntWerewolf;
	private ArrayList<MyAgent> wolfs;
	
	/**
	 * コンストラクタ．
	 */
	public WerewolfInfo(GameSetting gameSetting) {
		initialize();
		// The werewolf count comes from the game setting's role table, overriding the 0 set by
		// initialize.
		cntWerewolf = gameSetting.getRoleNum(Role.WEREWOLF);
	}
	
	public void update(GameInfo gameInfo, ArrayList<MyAgent> players) {
		// Once the team is complete, update returns here without reading whispers.
		if (flag) {
			for (MyAgent wolf : wolfs) {
				for (MyAgent player : players) {
					if (wolf.getAgentId() == player.getAgentId()) {
						wolf = player;
						break;
					}						
				}
			}
			
			return;
		}
		
		ArrayList<Talk> talks = (ArrayList<Talk>) gameInfo.getWhisperList();
		
		// Waits until the whisper list has at least as many entries as there are werewolves before
		// scanning.
		if (talks.size() < cntWerewolf)
			return;
		
		for (Talk talk : talks) {
			for (MyAgent player : players) {
				if (talk.getAgent().getAgentIdx() == player.getAgentId())  {
					// Each speaker is added once, however many times it whispered.
					if (!wolfs.contains(player)) {
						if (!player.isMe()) {
							player.setRole(Role.WEREWOLF);
						}
											
						wolfs.add(player);
					}
					
					break;
				}
			}
		}
		
		if (wolfs.size() == cntWerewolf) {
			flag = true;
		}
	}
	
	/**
	 * Counts living members of the stored list, for example 1 when 2 wolves are known and one of
	 * them is dead.
	 */
	public int getAliveWerewolfNum() {
		if (wolfs.size() != cntWerewolf) 
			return -1;
		
		int aliveWerewolf = 0;
		for (MyAgent wolf : wolfs) {
			if (wolf.isAlive())
				aliveWerewolf++;
		}
		
		return aliveWerewolf;
	}
	
	public ArrayList<MyAgent> getWerewolfList() {
		if (wolfs.size() != cntWerewolf)
			return null;
		
		return wolfs;
	}
	
	private void initialize() {
		flag = false;
		wolfs = new ArrayList<MyAgent>();
		cntWerewolf = 0;
	}
	
}
