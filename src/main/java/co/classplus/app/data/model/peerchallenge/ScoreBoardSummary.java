package co.classplus.app.data.model.peerchallenge;

/** The batch's peer-challenge scoreboard section: its title and card. */
public class ScoreBoardSummary {
    public String title;
    public ScoreBoardCard scoreboardCard;
}
