/*
 * Builds a list of werewolf suspects from talk. It takes agents who claimed werewolf, every seer
 * claimant when two or more claim seer, and every target of a werewolf divination report, adding
 * each agent once by agent index. The list is a field that inference clears, refills and returns
 * directly, so a caller holding an earlier result sees it change. fixed and lowest map the number
 * of living players to small counts.
 */
package jp.co.lorveno.dsytk7.tactics;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.DivinedInfo;
import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;

public class InferenceWerewolf {
  private ArrayList<Agent> agents = new ArrayList<Agent>();
  private int infe;

  public void setup() {
    if (agents.size() >= 1) {
      agents.clear();
    }
  }

  /**
   * 人狼COした者、占い師COが2人以上いる場合はその全員、
   * 黒判定を受けた者を重複なく狼候補とする。
   * 
   * @return 狼候補の一覧
   */
  public ArrayList<Agent> inference(PlayersInfo playersInfo, TalkInfo talkInfo, VoteInfo voteInfo, RoleInfo roleInfo) {
    agents.clear();
    for (Agent a : talkInfo.getComintOutList(Role.WEREWOLF)) {
      boolean af = true;
      for (Agent t : agents) {
        if (a.getAgentIdx() == t.getAgentIdx()) {
          af = false;
          break;
        }
      }
      if (af) {
        agents.add(a);
      }
    }
    // With a single seer claim nobody is added here; once a second agent claims seer, both
    // claimants become suspects.
    if (talkInfo.getComintOutList(Role.SEER).size() >= 2) {
      for (Agent a : talkInfo.getComintOutList(Role.SEER)) {
        boolean af = true;
        for (Agent t : agents) {
          if (a.getAgentIdx() == t.getAgentIdx()) {
            af = false;
            break;
          }
        }
        if (af) {
          agents.add(a);
        }
      }
    }
    for (DivinedInfo a : talkInfo.getAllDivinedBlackList()) {
      boolean af = true;
      for (Agent t : agents) {
        if (a.getTarget().getAgentIdx() == t.getAgentIdx()) {
          af = false;
          break;
        }
      }
      if (af) {
        agents.add(a.getTarget());
      }
    }
    if (agents.size() < roleInfo.getWerewolfNum()) {
      for (int i = 0; i <= talkInfo.getDate(); i++) {
        for (MyTalk talk : talkInfo.getDayTalkList(i)) {
          boolean cf = true;
          for (Agent ag : agents) {
            Agent t = talk.getTarget();
            if (ag.getAgentIdx() != talk.getAgent().getAgentIdx() && t != null) {
              int agti = ag.getAgentIdx();
              int taai = talk.getTarget().getAgentIdx();
            }
          }
        }
      }
    }
    return agents;
  }

  public int getInference() {
    return infe;
  }

  public int fixed(PlayersInfo playersInfo) {
    // Returns 1 once four or fewer players are alive and -1 otherwise.
    if (playersInfo.getAlivePlayerNum() <= 4) {
      return 1;
    } else {
      return -1;
    }
  }
  
  public int lowest(PlayersInfo playersInfo, RoleInfo roleInfo) {
    // Four or fewer living players give 1, five or six give 2, and more give the configured
    // werewolf count; with 5 alive the result is 2.
    if (playersInfo.getAlivePlayerNum() <= 4) {
      return 1;
    } else if (playersInfo.getAlivePlayerNum() <= 6) {
      return 2;
    } else {
      return roleInfo.getWerewolfNum();
    }
  }
}
