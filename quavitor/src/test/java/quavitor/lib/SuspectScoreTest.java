/*
 * Builds SuspectScore from GameTable's per-day GameInfo map and this seat, and checks both its
 * ranking queries and how single events move one agent's score. Because the start is random, each
 * rule is read from the span that range() finds: an agent that nothing touched spans 5 to 9, so
 * any other span shows the shift.
 */
package quavitor.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.junit.Test;

import quavitor.player.GameTable;

/**
 * 疑い度の仕事と規則
 * 初期スコアは5から9のランダムなので、規則は何度も作り直したときの最小と最大で確かめる
 */
public class SuspectScoreTest {

	private static Agent agent(int idx) {
		return Agent.getAgent(idx);
	}

	/** 200回作り直したときの、そのエージェントのスコアの最小と最大 */
	private static int[] range(GameTable t, int idx) {
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (int i = 0; i < 200; i++) {
			int score = new SuspectScore(t.days, t.me).getSuspectMap().get(agent(idx));
			min = Math.min(min, score);
			max = Math.max(max, score);
		}
		return new int[] {min, max};
	}

	@Test
	public void ranksTheLivingOthersAndChoosesByRoulette() {
		GameTable t = new GameTable(Role.VILLAGER);
		t.keep(1, 2, 3, 4);
		t.say(2, "COMINGOUT Agent[02] WEREWOLF");
		t.say(3, "COMINGOUT Agent[03] SEER");
		t.say(2, "DIVINED Agent[03] HUMAN");
		t.say(4, "DIVINED Agent[03] HUMAN");
		// ask() stores a GameInfo built after these talks in t.days, which SuspectScore reads.
		t.ask();
		SuspectScore s = new SuspectScore(t.days, t.me);
		assertEquals(Arrays.asList(agent(2)), s.getMostSuspiciousAgent());
		assertEquals(Arrays.asList(agent(3)), s.getLeastSuspiciousAgent());
		assertEquals((int) s.getSuspectMap().get(agent(2)), s.getMaxSuspectScore());
		// The sorted list runs from most to least suspicious, and the roulette draws follow that
		// order in how often each agent comes up.
		assertEquals(GameTable.agents(2, 4, 3), s.getSortedAgentList());
		Map<Agent, Integer> chosen = new HashMap<>();
		for (int i = 0; i < 1000; i++) {
			chosen.merge(s.getAgentBasedOnRouletteChoice(), 1, Integer::sum);
		}
		assertEquals(3, chosen.size());
		assertTrue(chosen.get(agent(2)) > chosen.get(agent(4)) && chosen.get(agent(4)) > chosen.get(agent(3)));
	}

	@Test
	public void divineResultsAndComingOutsMoveTheScoresDownToAFloorOfOne() {
		GameTable t = new GameTable(Role.VILLAGER);
		t.say(2, "DIVINED Agent[03] WEREWOLF");
		t.say(2, "DIVINED Agent[04] HUMAN");
		t.say(5, "DIVINED Agent[01] WEREWOLF");
		t.say(6, "DIVINED Agent[01] HUMAN");
		t.say(7, "COMINGOUT Agent[07] SEER");
		t.say(8, "COMINGOUT Agent[08] MEDIUM");
		t.say(9, "COMINGOUT Agent[09] VILLAGER");
		t.say(10, "COMINGOUT Agent[10] BODYGUARD");
		t.say(11, "COMINGOUT Agent[11] WEREWOLF");
		t.say(12, "COMINGOUT Agent[12] POSSESSED");
		t.say(13, "COMINGOUT Agent[13] SEER");
		t.say(2, "DIVINED Agent[13] HUMAN");
		t.say(14, "DIVINED Agent[13] HUMAN");
		t.ask();
		// Against the 5 to 9 start, a black result raises its target by 5 (Agent[03]) and a white
		// one lowers it by 3 (Agent[04]); a black result on this seat raises its speaker by 15,
		// and a white one lowers it by 5, so Agent[06]'s 0 to 4 is lifted to the floor of 1.
		assertArrayEquals(new int[] {10, 14}, range(t, 3));
		assertArrayEquals(new int[] {2, 6}, range(t, 4));
		assertArrayEquals(new int[] {20, 24}, range(t, 5));
		assertArrayEquals(new int[] {1, 4}, range(t, 6));
		assertArrayEquals(new int[] {2, 6}, range(t, 7));
		assertArrayEquals(new int[] {3, 7}, range(t, 8));
		// Claims move the claimant by role, SEER by minus 3, MEDIUM minus 2, VILLAGER plus 1,
		// BODYGUARD plus 3, POSSESSED plus 4 and WEREWOLF plus 15; Agent[13] loses 3 for its claim
		// and 3 for each of two white results, so every start ends at 1.
		assertArrayEquals(new int[] {6, 10}, range(t, 9));
		assertArrayEquals(new int[] {8, 12}, range(t, 10));
		assertArrayEquals(new int[] {20, 24}, range(t, 11));
		assertArrayEquals(new int[] {9, 13}, range(t, 12));
		assertArrayEquals(new int[] {1, 1}, range(t, 13));
	}

	@Test
	public void votesLikeItsOwnOnItselfAndForTheExecutedMoveTheScores() {
		GameTable t = new GameTable(Role.VILLAGER);
		// Votes cast on day 1 reach the day 2 GameInfo that nextDay(9) opens, with Agent[09]
		// executed.
		t.nextDay(0);
		t.vote(1, 5);
		t.vote(6, 5);
		t.vote(7, 1);
		t.vote(8, 9);
		t.nextDay(9);
		// Voting like this seat lowers a score by 1, voting for it raises one by 2, and voting for
		// the executed agent raises one by 4; being voted for leaves Agent[05] at 5 to 9.
		assertArrayEquals(new int[] {4, 8}, range(t, 6));
		assertArrayEquals(new int[] {7, 11}, range(t, 7));
		assertArrayEquals(new int[] {9, 13}, range(t, 8));
		assertArrayEquals(new int[] {5, 9}, range(t, 5));
	}
}
