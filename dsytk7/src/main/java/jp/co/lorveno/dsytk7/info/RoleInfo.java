/*
 * Reads once, at construction, how many players the GameSetting assigns to each of six roles, and
 * serves those counts through getters; nothing changes them afterwards.
 */
package jp.co.lorveno.dsytk7.info;

import java.util.ArrayList;

import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameSetting;

public class RoleInfo {


	/** 村人数. */
	private int cntVillager;

	/** 狩人数. */
	private int cntBodyguard;

	/** 霊能者数. */
	private int cntMedium;

	/** 狂人数. */
	private int cntPossessed;

	/** 占い師数. */
	private int cntSeer;

	/** 人狼数. */
	private int cntWerewolf;


	/**
	 * initialize sets every count to -1, but each one is overwritten right away by getRoleNum.
	 */
	public RoleInfo(GameSetting gameSetting) {
		initialize();

		cntVillager = gameSetting.getRoleNum(Role.VILLAGER);
		cntBodyguard = gameSetting.getRoleNum(Role.BODYGUARD);
		cntMedium = gameSetting.getRoleNum(Role.MEDIUM);
		cntPossessed = gameSetting.getRoleNum(Role.POSSESSED);
		cntSeer = gameSetting.getRoleNum(Role.SEER);
		cntWerewolf = gameSetting.getRoleNum(Role.WEREWOLF);
	}


	/**
	 * このゲームで存在する役たち.
	 */
	public ArrayList<Role> getRoleList(){
		// The list is fixed: all six roles in this order, whatever the counts, so a role with a
		// count of zero is still listed.
		ArrayList<Role> r = new ArrayList<Role>();

		r.add(Role.VILLAGER);
		r.add(Role.MEDIUM);
		r.add(Role.POSSESSED);
		r.add(Role.SEER);
		r.add(Role.WEREWOLF);
		r.add(Role.BODYGUARD);

		return r;
	}


	public int getVillagerNum() {
		return cntVillager;
	}

	public int getBodyguardNum() {
		return cntBodyguard;
	}

	public int getMediumNum() {
		return cntMedium;
	}

	public int getPossessedNum() {
		return cntPossessed;
	}

	public int getSeerNum() {
		return cntSeer;
	}

	public int getWerewolfNum() {
		return cntWerewolf;
	}


	private void initialize(){
		cntVillager = -1;
		cntBodyguard = -1;
		cntMedium = -1;
		cntPossessed = -1;
		cntSeer = -1;
		cntWerewolf = -1;
	}

}
