/*
 * Holds a list of judge records that starts empty; dayStart looks at the own role and returns at
 * once unless it is SEER.
 */
package jp.co.lorveno.dsytk7.info;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.lib.AaJ;

import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;

/**
 * 占い結果の一覧を管理する。
 */
public class SeerDivinedInfo {

	/**
	 * 占い結果の一覧。
	 */
	private ArrayList<AaJ> judges;

	/**
	 * デフォルトコンストラクタ
	 * インスタンスの生成、変数の初期化を行う。<br>
	 */
	public SeerDivinedInfo() {
		judges = new ArrayList<AaJ>();
	}

	public void dayStart(GameInfo gameInfo, PlayersInfo playersInfo){

		// 自分が占い師でない
		if ( (playersInfo.getMe().getRole() == Role.SEER) == false ) {
			return;
		}
	}
}
