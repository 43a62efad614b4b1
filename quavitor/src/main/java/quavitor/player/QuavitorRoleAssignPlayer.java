/*
 * Gives the agent named Quavitor its villager, seer and bodyguard players; any other role dealt is
 * left to AbstractRoleAssignPlayer.
 */
package quavitor.player;

import org.aiwolf.client.base.player.AbstractRoleAssignPlayer;

public class QuavitorRoleAssignPlayer extends AbstractRoleAssignPlayer {

	/**
	 * 村人・占い師・狩人を設定する（狩人の発言は日本語でも表示する）
	 */
	public QuavitorRoleAssignPlayer() {
		setVillagerPlayer(new BasicVillagerPlayer());
		setSeerPlayer(new BasicSeerPlayer());
		setBodyguardPlayer(new QuavitorBodyGuardPlayer(true));
	}

	@Override
	public String getName() {
		return "Quavitor";
	}
}
