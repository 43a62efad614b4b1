/*
 * Decides whether the possessed counts as fixed. It returns true when this agent is itself the
 * possessed, when anyone has claimed possessed, or when some role other than werewolf and villager
 * has two or more claimants. A werewolf first discounts claimants it knows to be fellow
 * werewolves, so that only claims by other agents count.
 */
package jp.co.lorveno.dsytk7.tactics;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.my.MyAgent;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;

public class InferencePossessed {
  public boolean isFixed(PlayersInfo playersInfo, TalkInfo talkInfo, RoleInfo roleInfo) {
    
    if (playersInfo.getMe().getRole() == Role.POSSESSED) {
      return true;
    }
    
    if (talkInfo.getComintOutList(Role.POSSESSED).size() >= 1) {
      return true;
    }
    
    if (playersInfo.getMe().getRole() == Role.WEREWOLF) {
      for (Role role : roleInfo.getRoleList()) {
        if (role != Role.WEREWOLF && role != Role.VILLAGER && talkInfo.getComintOutList(role).size() >= 2) {
          // f counts the werewolves among all claimants, so every fellow wolf is discounted. With 2
          // seer claims, one by a wolf, 2 - 1 = 1 does not return true.
          int f = 0;
          for (Agent a : talkInfo.getComintOutList(role)) {
            for (MyAgent w : playersInfo.getWerewolfList()) {
              if(a.getAgentIdx() == w.getAgentId()) {
                f++;
              }
            }
          }
          if(talkInfo.getComintOutList(role).size() - f >= 2) {
            return true;
          }
        }
      }
    } else {
      // For an agent that is not a werewolf the claimant count is taken as it stands; for example,
      // two seer claims return true.
      for (Role role : roleInfo.getRoleList()) {
        if(role != Role.WEREWOLF && role != Role.VILLAGER && talkInfo.getComintOutList(role).size() >= 2) {
          return true;
        }
      }
    }
    return false;
  }
}
