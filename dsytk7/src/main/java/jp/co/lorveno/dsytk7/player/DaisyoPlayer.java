/*
 * Plays an agent in the AIWolf werewolf game, with one class holding the actions of every role.
 * initialize builds shared trackers of players, talk, votes and roles along with the tactic
 * objects. update and dayStart refresh those trackers, and each action (attack, divine, guard,
 * talk, vote, whisper) hands them to a tactic object to pick a target or a sentence. The per-day
 * state in attackAgent, voteAgent, readed and turn is cleared by dayStart, while record lasts the
 * whole game. Each action catches any exception, prints its message and falls back to this agent
 * itself or to "Skip".
 */
package jp.co.lorveno.dsytk7.player;

import java.util.ArrayList;

import jp.co.lorveno.dsytk7.info.PlayersInfo;
import jp.co.lorveno.dsytk7.info.RoleInfo;
import jp.co.lorveno.dsytk7.info.TalkInfo;
import jp.co.lorveno.dsytk7.info.VoteInfo;
import jp.co.lorveno.dsytk7.lib.TextAgent;
import jp.co.lorveno.dsytk7.tactics.InferencePossessed;
import jp.co.lorveno.dsytk7.tactics.InferenceSeer;
import jp.co.lorveno.dsytk7.tactics.InferenceWerewolf;
import jp.co.lorveno.dsytk7.tactics.attack.AttackSelect;
import jp.co.lorveno.dsytk7.tactics.divined.TrueSeerDivined;
import jp.co.lorveno.dsytk7.tactics.divined.TrueSeerDivinedSelect;
import jp.co.lorveno.dsytk7.tactics.guard.GuardSelect;
import jp.co.lorveno.dsytk7.tactics.medium.MediumInfo;
import jp.co.lorveno.dsytk7.tactics.talk.ComingOutTiming;
import jp.co.lorveno.dsytk7.tactics.vote.VoteSelect;

import org.aiwolf.client.base.player.AbstractRole;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.TemplateWhisperFactory;
import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Player;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.common.net.GameSetting;

public class DaisyoPlayer extends AbstractRole implements Player {
  // 情報
  private PlayersInfo playersInfo;
  private TalkInfo talkInfo;
  private VoteInfo voteInfo;
  private RoleInfo roleInfo;
  // 占い推理
  private InferenceWerewolf inferenceWerewolf;
  private InferencePossessed inferencePossessed;
  private InferenceSeer inferenceSeer;
  // 発言
  private  ComingOutTiming comingOutTiming;
  // 襲撃推薦
  private AttackSelect attackSelect;
  /**
   * Attack target for the current day: set by update() on its first successful choice, reused by
   * attack() and whisper(), and cleared by dayStart().
   */
  private Agent attackAgent;
  // 投票推薦
  private VoteSelect voteSelect;
  /**
   * Vote target for the day, fixed either when talk() announces it or on the first vote() call, so
   * the announced vote and the cast vote are the same agent.
   */
  private Agent voteAgent;
  // 護衛推薦
  private GuardSelect guardSelect;
  private Agent GuardAgent;
  // 占い方針
  private TrueSeerDivined trueSeerDivined;
  private TrueSeerDivinedSelect trueSeerDivinedSelect;
  // 霊媒発言
  private MediumInfo mediumInfo;
  // その他
  private int readed;
  /**
   * Number of talk() calls made today; it drives the forced vote announcement on the 10th call and
   * the cut-off at 100.
   */
  private int turn;
  /**
   * Talk contents and targets already answered, kept across days so the same talk does not get the
   * same reply twice.
   */
  private ArrayList<TextAgent> record;
  
  /**
   * 初期化
   * @param gameInfo
   * @param gameSetting
   */
  private void setInitialize(GameInfo gameInfo, GameSetting gameSetting) {
    try{
      // 情報
      playersInfo = new PlayersInfo((ArrayList<Agent>)gameInfo.getAgentList(), getMe(), getMyRole(), gameSetting);
      talkInfo = new TalkInfo(gameInfo, playersInfo);
      voteInfo = new VoteInfo(gameInfo, playersInfo);
      roleInfo = new RoleInfo(gameSetting);
      // 発言
      comingOutTiming = new ComingOutTiming();
      // 占い推理
      inferenceWerewolf = new InferenceWerewolf();
      inferencePossessed = new InferencePossessed();
      inferenceSeer = new InferenceSeer();
      // 襲撃推薦
      attackSelect = new AttackSelect();
      // 投票推薦
      voteSelect = new VoteSelect();
      // 護衛推薦
      guardSelect = new GuardSelect();
      // 占い方針
      trueSeerDivined = new TrueSeerDivined();
      trueSeerDivinedSelect = new TrueSeerDivinedSelect(playersInfo);
      // 霊媒発言
      mediumInfo = new MediumInfo();
      // その他
      record = new ArrayList<TextAgent>();
      readed = 0;
    } catch(Exception e){
      System.err.println(e.getMessage());
    }
  }
  
  /**
   * 更新
   * @param gameInfo
   */
  private void setUpdate(GameInfo gameInfo) {
    // playersInfo is refreshed before talkInfo, so talkInfo receives the already updated player
    // state.
    playersInfo.update(gameInfo);
    talkInfo.update(gameInfo, playersInfo);
    voteInfo.update(gameInfo);
  }
  
  /**
   * 昼開始更新
   * @param gameInfo
   */
  private void setDayStart(GameInfo gameInfo) {
    playersInfo.dayStart(gameInfo);
    talkInfo.dayStart(gameInfo, playersInfo);
    voteInfo.dayStart(gameInfo, playersInfo);
    // 占い方針
    trueSeerDivined.dayStart(gameInfo, trueSeerDivinedSelect);
    // 霊媒発言
    mediumInfo.dayStart(gameInfo);
  }
  
  @Override
  public void initialize(GameInfo gameInfo, GameSetting gameSetting) {
    super.initialize(gameInfo, gameSetting);
    try {
      setInitialize(gameInfo, gameSetting);
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
  }

  @Override
  public void update(GameInfo gameInfo) {
    super.update(gameInfo);
    try {
      setUpdate(gameInfo);
      // The attack target is chosen at most once per day here. After a success, later updates keep
      // it until dayStart() clears it; a null result is retried on the next update.
      if (attackAgent == null) {
        attackAgent = attackSelect.matchAttck(playersInfo, talkInfo, voteInfo, roleInfo);
      }
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
  }

  @Override
  public void dayStart() {
    try {
      setDayStart(getLatestDayGameInfo());
      // Clearing both targets lets update(), talk() and vote() choose afresh for the new day, and
      // talk() reads the new day's talk list from its start and counts its calls anew.
      attackAgent = null;
      voteAgent = null;
      readed = 0;
      turn = 0;
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
  }

  @Override
  public Agent attack() {
    try {
      if (attackAgent != null) {
        return attackAgent;
      } else {
        // Reached only when update() produced no target today, for example because matchAttck
        // returned null or threw.
        attackAgent = attackSelect.SeerAttack(playersInfo, talkInfo, voteInfo, roleInfo, inferenceSeer);
        return attackAgent;
      }
    } catch (Exception e) {
      System.err.println(e.getMessage());
      // On failure the agent names itself in place of a tactic's choice; divine(), guard() and
      // vote() do the same.
      return getMe();
    }
  }

  @Override
  public Agent divine() {
    try {
      return trueSeerDivinedSelect.inferenceWerewolfSelected(playersInfo, talkInfo, voteInfo, roleInfo, inferenceWerewolf);
    } catch (Exception e) {
      System.err.println(e.getMessage());
      return getMe();
    }
  }

  @Override
  public Agent guard() {
    try {
      return guardSelect.SeerGuard(playersInfo, talkInfo, voteInfo, roleInfo, inferenceSeer);
    } catch (Exception e) {
      System.err.println(e.getMessage());
      return getMe();
    }
  }

  @Override
  public String talk() {
    // On exactly the tenth call of the day the vote target is announced and stored, so vote()
    // returns the same agent.
    turn++;
    // 強制的に投票先を言う
    if (turn == 10) {
      // If choosing the vote throws, talk() falls through to the later steps, and vote() chooses
      // again whenever voteAgent is still null.
      try {
        voteAgent = voteSelect.matchVote(getLatestDayGameInfo(), talkInfo);
        return TemplateTalkFactory.vote(voteAgent);
      } catch (Exception e) {
        System.err.println(e.getMessage());
      }
    }
    // 霊媒
    try {
      // Medium and divination reports come before replies to others; when no report is due, the
      // next step is tried.
      if (mediumInfo.isMediumTalk(playersInfo)) {
        String s = mediumInfo.getMediumTalk();
        if (s != "Skip" && s != null) {
          return s;
        }
      }
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
    // 占い進言
    try {
      if (trueSeerDivined.isDivinedTalk(playersInfo)) {
        String s = trueSeerDivined.getDivinedTalk();
        if (s != "Skip" && s != null) {
          return s;
        }
      }
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
    // 発言
    try {
      // 終盤は指定のみ
      if(turn < 100) {
        // readed advances only after a talk yields no reply. When a reply is returned, the same
        // talk is examined again on the next call, and its record entry keeps it from producing
        // the same reply twice.
        while(readed < getLatestDayGameInfo().getTalkList().size()) {
          Talk t = getLatestDayGameInfo().getTalkList().get(readed);
          Utterance u = new Utterance(t.getContent());
          // Another agent claiming the same non-villager role as this agent is answered by naming
          // that speaker a werewolf.
          if (u.getTopic() == Topic.COMINGOUT && t.getAgent() != getMe() && u.getRole() == playersInfo.getMe().getRole() && u.getRole() != Role.VILLAGER) {
            // af stays true only if no record entry matches this talk's content and target by
            // isContain, meaning this reply has not been given yet.
            boolean af = true;
            for (TextAgent ta : record) {
              if (ta.isContain(t.getContent(), u.getTarget())) {
                af = false;
                break;
              }
            }
            if (af) {
              record.add(new TextAgent(t.getContent(), u.getTarget()));
              return TemplateTalkFactory.estimate(t.getAgent(), Role.WEREWOLF);
            }
          }
          // The remaining replies concern talks aimed at this agent. A disagreement is met with a
          // disagreement, a werewolf estimate is disagreed with, and a werewolf divination result
          // makes the speaker the estimated werewolf.
          if (u.getTarget() == getMe()) {
            if (u.getTopic() == Topic.DISAGREE) {
              boolean af = true;
              for (TextAgent ta : record) {
                if (ta.isContain(t.getContent(), u.getTarget())) {
                  af = false;
                  break;
                }
              }
              if (af) {
                record.add(new TextAgent(t.getContent(), u.getTarget()));
                // The disagreement names the talk by its day and index, the form
                // TemplateTalkFactory.disagree takes.
                return TemplateTalkFactory.disagree(TemplateTalkFactory.TalkType.TALK, t.getDay(), t.getIdx());
              }
            } else if (u.getTopic() == Topic.ESTIMATE) {
              if(u.getRole() == Role.WEREWOLF) {
                boolean af = true;
                for (TextAgent ta : record) {
                  if (ta.isContain(t.getContent(), u.getTarget())) {
                    af = false;
                    break;
                  }
                }
                if (af) {
                  record.add(new TextAgent(t.getContent(), u.getTarget()));
                  return TemplateTalkFactory.disagree(TemplateTalkFactory.TalkType.TALK, t.getDay(), t.getIdx());
                }
              }
            } else if (u.getTopic() == Topic.DIVINED && u.getResult() == Species.WEREWOLF) {
              boolean af = true;
              for (TextAgent ta : record) {
                if (ta.isContain(t.getContent(), u.getTarget())) {
                  af = false;
                  break;
                }
              }
              if (af) {
                record.add(new TextAgent(t.getContent(), u.getTarget()));
                return TemplateTalkFactory.estimate(t.getAgent(), Role.WEREWOLF);
              }
            }
          }
          readed++;
        }
      }
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
    // CO
    try {
      record.add(new TextAgent("ComingOut", getMe()));
      // Runs whenever no earlier step returned a sentence; if it throws, talk() ends with "Skip".
      return comingOutTiming.ComingOut(playersInfo, talkInfo, voteInfo, roleInfo, inferenceWerewolf, inferencePossessed, trueSeerDivined, mediumInfo);
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
    return "Skip";
  }
  
  @Override
  public Agent vote() {
    try {
      // A target already announced by talk() is reused; otherwise one is chosen now and kept for
      // the day.
      if(voteAgent == null) {
        voteAgent = voteSelect.matchVote(getLatestDayGameInfo(), talkInfo);
      }
      return voteAgent;
    } catch (Exception e) {
      System.out.println(e.getMessage());
      return getMe();
    }
  }

  @Override
  public String whisper() {
    try {
      // Whispers share today's attack target with fellow werewolves, or pass when no target has
      // been chosen yet.
      if(attackAgent == null) {
        return "Skip";
      } else {
        return TemplateWhisperFactory.attack(attackAgent);
      }
    } catch (Exception e) {
      System.err.println(e.getMessage());
      return "Skip";
    }
  }

  @Override
  public void finish() {
    try {
      // Hands the game state for the current day to playersInfo, then prints this agent's name,
      // its role and whether it is alive.
      playersInfo.finish(getGameInfo(getDay()));
      System.out.println(playersInfo.getMe().getAgent() + " -> " + playersInfo.getMe().getRole() + " | " + playersInfo.getMe().isAlive());
    } catch (Exception e) {
      System.err.println(e.getMessage());
    }
  }
}
