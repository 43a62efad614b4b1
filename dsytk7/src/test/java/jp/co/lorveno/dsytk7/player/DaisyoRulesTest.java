/*
 * Checks single rules of the Daisyo agent through the same GameTable harness, each by the first
 * talk or target the rule produces. Several tests call shrinkTo, which kills the highest seats day
 * by day until a given number live; some feed the agent's own utterance back with say so that it
 * can see it.
 */
package jp.co.lorveno.dsytk7.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.junit.Test;

/** The rules that the Daisyo agent's jobs rest on: coming out, inference, reading talk, votes, attacks. */
public class DaisyoRulesTest {

  private static Agent agent(int idx) {
    return Agent.getAgent(idx);
  }

  @Test
  public void villagerAndBodyguardComeOutWhenFourOrFewerLive() {
    GameTable villager = new GameTable(Role.VILLAGER);
    // shrinkTo(5) passes five days, with 15 and 14 dying, then 13 and 12, down to 7 and 6, which
    // leaves Agent[01] to Agent[05]; shrinkTo(4) then executes Agent[05] alone.
    villager.shrinkTo(5);
    assertEquals("Skip", villager.talk());
    villager.shrinkTo(4);
    assertEquals("COMINGOUT Agent[01] VILLAGER", villager.talk());

    GameTable bodyguard = new GameTable(Role.BODYGUARD);
    bodyguard.shrinkTo(4);
    assertEquals("COMINGOUT Agent[01] BODYGUARD", bodyguard.talk());
  }

  @Test
  public void possessedFakesSeerWhileAtMostOneSeerClaimExists() {
    GameTable alone = new GameTable(Role.POSSESSED);
    // With no seer claim yet, the possessed claims SEER on its first talk.
    assertEquals("COMINGOUT Agent[01] SEER", alone.talk());

    GameTable crowded = new GameTable(Role.POSSESSED);
    crowded.say(2, "COMINGOUT Agent[02] SEER");
    crowded.say(3, "COMINGOUT Agent[03] SEER");
    // Two SEER claims already exist, so it makes no third.
    assertEquals("Skip", crowded.talk());
  }

  @Test
  public void seerAnswersAnotherSeerClaimThenComesOut() {
    GameTable t = new GameTable(Role.SEER);
    t.say(5, "COMINGOUT Agent[05] SEER");
    assertEquals("ESTIMATE Agent[05] WEREWOLF", t.talk());
    // The rival claim is answered first; the seer's own coming out waits for the next talk.
    assertEquals("COMINGOUT Agent[01] SEER", t.talk());
  }

  @Test
  public void werewolfComingOuts() {
    GameTable blacked = new GameTable(Role.WEREWOLF, 1, 3, 4);
    blacked.say(6, "DIVINED Agent[01] WEREWOLF");
    // A black result on Agent[01] is answered with an estimate on its speaker, then the werewolf
    // claims MEDIUM.
    assertEquals("ESTIMATE Agent[06] WEREWOLF", blacked.talk());
    assertEquals("COMINGOUT Agent[01] MEDIUM", blacked.talk());

    GameTable late = new GameTable(Role.WEREWOLF, 1, 3, 4);
    // All three wolves whisper Skip on day 0, and ask() delivers these whispers before the days
    // pass.
    late.whisper(1, "Skip");
    late.whisper(3, "Skip");
    late.whisper(4, "Skip");
    late.ask();
    // shrinkTo(7) leaves Agent[01] to Agent[07] after four days; the werewolf stays quiet until a
    // POSSESSED claim appears.
    late.shrinkTo(7);
    assertEquals("Skip", late.talk());
    late.say(2, "COMINGOUT Agent[02] POSSESSED");
    assertEquals("COMINGOUT Agent[01] WEREWOLF", late.talk());
  }

  @Test
  public void othersClaimWerewolfWhenWolfAndPossessedClaimsPassHalfTheLiving() {
    GameTable t = new GameTable(Role.VILLAGER);
    // Seven WEREWOLF claims, from Agent[02] to Agent[08], are not more than half of the 15 living,
    // so the talk is Skip; the POSSESSED claim makes eight, which is.
    for (int i = 2; i <= 8; i++) {
      t.say(i, "COMINGOUT Agent[" + String.format("%02d", i) + "] WEREWOLF");
    }
    assertEquals("Skip", t.talk());
    t.say(9, "COMINGOUT Agent[09] POSSESSED");
    assertEquals("COMINGOUT Agent[01] WEREWOLF", t.talk());
  }

  @Test
  public void seerInferenceTakesTheClaimantWhoseFirstResultIsBlack() {
    GameTable t = new GameTable(Role.BODYGUARD);
    t.say(4, "COMINGOUT Agent[04] SEER");
    t.say(5, "COMINGOUT Agent[05] SEER");
    // Agent[04]'s first result is HUMAN and Agent[05]'s first is WEREWOLF, so Agent[05] is taken
    // as the seer and guarded, though both later named a werewolf.
    t.say(4, "DIVINED Agent[09] HUMAN");
    t.say(4, "DIVINED Agent[10] WEREWOLF");
    t.say(5, "DIVINED Agent[11] WEREWOLF");
    assertEquals(agent(5), t.ask().guard());

    GameTable none = new GameTable(Role.BODYGUARD);
    // shrinkTo(3) leaves Agent[01] to Agent[03] with no seer claim, and the guard must still name
    // a living agent.
    none.shrinkTo(3);
    assertTrue(none.alive.contains(none.ask().guard()));
  }

  @Test
  public void werewolfCandidatesAreSeerClaimantsWhenTwoOrMoreAndBlackTargets() {
    GameTable t = new GameTable(Role.SEER);
    t.say(2, "COMINGOUT Agent[02] SEER");
    t.say(3, "COMINGOUT Agent[03] SEER");
    // Both seer claimants are candidates, and Agent[08] is one as a black target; divinations on
    // days 0, 1 and 2 must cover exactly these three.
    t.say(4, "DIVINED Agent[08] WEREWOLF");
    Set<Agent> divined = new HashSet<>();
    divined.add(t.ask().divine());
    t.nextDay(15, 14);
    divined.add(t.ask().divine());
    t.nextDay(13, 12);
    divined.add(t.ask().divine());
    assertEquals(new HashSet<>(Arrays.asList(agent(2), agent(3), agent(8))), divined);
  }

  @Test
  public void repliesReadEachDaysTalkFromItsStart() {
    GameTable t = new GameTable(Role.VILLAGER);
    t.say(2, "Over");
    t.say(3, "Over");
    t.say(4, "Over");
    // Talks 0 to 2 of day 0 need no reply.
    assertEquals("Skip", t.talk());
    t.nextDay(15, 14);
    // On day 1 the black result is talk 0 again; the reply shows that reading starts from index 0
    // each day rather than from where day 0 stopped.
    t.say(5, "DIVINED Agent[01] WEREWOLF");
    assertEquals("ESTIMATE Agent[05] WEREWOLF", t.talk());
  }

  @Test
  public void itsOwnComingOutIsNotAnsweredAsAClaim() {
    GameTable t = new GameTable(Role.BODYGUARD);
    t.shrinkTo(4);
    assertEquals("COMINGOUT Agent[01] BODYGUARD", t.talk());
    // The agent's own claim, fed back, is not answered like a rival claim.
    t.say(1, "COMINGOUT Agent[01] BODYGUARD");
    assertEquals("Skip", t.talk());
  }

  @Test
  public void voteWithNoVoteTalkGoesToALivingOtherAgentAndATieToTheLaterAgent() {
    for (int i = 0; i < 20; i++) {
      GameTable quiet = new GameTable(Role.VILLAGER);
      // Only Agent[01] and Agent[02] live, and the seats executed and killed next are already
      // gone; in all 20 rounds a vote with no vote talk lands on Agent[02].
      quiet.alive.retainAll(Arrays.asList(agent(1), agent(2)));
      quiet.nextDay(15, 14);
      assertEquals(agent(2), quiet.ask().vote());
    }

    GameTable tie = new GameTable(Role.VILLAGER);
    tie.nextDay(15, 14);
    tie.say(4, "VOTE Agent[03]");
    tie.say(5, "VOTE Agent[02]");
    // Agent[03] and Agent[02] are named once each; the tie goes to Agent[03], the higher seat,
    // though its vote talk came first.
    assertEquals(agent(3), tie.ask().vote());
  }

  @Test
  public void attackFollowsTheWhisperedTargetWhenItIsAgentTwo() {
    GameTable t = new GameTable(Role.WEREWOLF, 1, 3, 4);
    t.say(6, "COMINGOUT Agent[06] SEER");
    t.whisper(3, "ATTACK Agent[02]");
    // The whispered Agent[02] wins over Agent[06], whom the seer claim would otherwise make the
    // target.
    assertEquals(agent(2), t.ask().attack());
  }
}
