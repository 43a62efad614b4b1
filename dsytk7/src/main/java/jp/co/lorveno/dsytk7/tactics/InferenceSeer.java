/*
 * Picks the agent taken to be the real seer from the seer claims that TalkInfo has collected,
 * falling back to random choices when the claims do not settle it.
 */
package jp.co.lorveno.dsytk7.tactics;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.lib.RandomSelect;
import jp.co.lorveno.dsytk7.my.MyTalk;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

public class InferenceSeer {
  /**
   * 占い師COした者を候補とする
   * 1人ならその者とする
   * 2人以上なら最初の占い結果が黒の者、いなければ候補から無作為に選ぶ
   * CO者がいなければ生存者から無作為に選ぶ
   */
  public Agent inference(PlayersInfo playersInfo, TalkInfo talkInfo, VoteInfo voteInfo, RoleInfo roleInfo) {
    ArrayList<Agent> agents = new ArrayList<>();
    RandomSelect randomSelect = new RandomSelect();
    // Claims are deduplicated by agent index, so an agent claiming twice still counts once.
    for (Agent agent : talkInfo.getComintOutList(Role.SEER)) {
      boolean af = true;
      for (Agent t : agents) {
        if (agent.getAgentIdx() == t.getAgentIdx()) {
          af = false;
          break;
        }
      }
      if (af) {
        agents.add(agent);
      }
    }
    if (agents.size() == 1) {
      return agents.get(0);
    } else if (agents.size() >= 2) {
      for (Agent agent : agents) {
        // Only each candidate's first divination report is checked, because the break after it
        // skips the rest. With claimants A and B, where A first reported a human and B first
        // reported a werewolf, B is returned.
        for (MyTalk talk : talkInfo.getAgentTalks(agent)) {
          if (talk.getTopic() == Topic.DIVINED) {
            if (talk.getMyTalkCategory().getTalkDivinedInfo().getResult() == Species.WEREWOLF) {
              return agent;
            }
            break;
          }
        }
      }
      return randomSelect.randomSelect(agents);
    } else {
      return randomSelect.randomSelect(playersInfo.getAliveMyAgentListN());
    }
  }
}
