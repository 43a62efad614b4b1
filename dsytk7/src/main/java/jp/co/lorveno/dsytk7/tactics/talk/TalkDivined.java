/*
 * Returns true only when PlayersInfo holds both a latest judged agent and a seer judge result.
 */
package jp.co.lorveno.dsytk7.tactics.talk;

import jp.co.lorveno.dsytk7.info.PlayersInfo;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;

public class TalkDivined {

    public boolean isTalk(PlayersInfo playersInfo) {
        boolean flg = false;
        Agent agent = playersInfo.getLeatestJudgedAgent();
        Judge result = playersInfo.getSeerJudgeResult();

        // If either value is null, the flag stays false.
        if (agent != null && result != null) {
            flg = true;
        }
        return flg;
    }

}
