/*
 * Runs a round in which each player picks up to maxCards cards whose sum comes as close as
 * possible to a goal without going over. The goal is either a fixed random number or the sum of
 * the pots' top cards. The human toggles cards with select while the reused SumWindow popup shows
 * the running sum. The popup's Done button calls playerDone, which either rejects too many cards
 * or starts the opponents. Opponents choose greedily in aiPlay, one per dismissed Delay. After the
 * last opponent, dismissAlert scores the round, discards the chosen cards and calls
 * game.nextPhase.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SumPhase extends Phase {

    private boolean explained = false;
    private final boolean potMatch = Math.random() > 0.5;
    /**
     * The goal ranges from 13 to 22 and the card limit from 2 to 4; both are fixed per instance.
     */
    private final int maxValue = (int) (Math.random() * 10) + 13;
    private final int maxCards = (int) (Math.random() * 3) + 2;
    /**
     * Built once here and shown again on every begin, so its buttons and menu persist across
     * rounds.
     */
    private final SumWindow popup;
    private int currentPlayer = 0;

    SumPhase(Game g) {
        super(g);
        popup = new SumWindow(g, this);
    }

    @Override
    public void begin() {
        super.begin();
        currentPlayer = 0;
        // The goal is recomputed each time the phase begins, because pot contents may have changed
        // since the last round.
        popup.maxValue = max();
        popup.value = 0;
        if (!explained) {
            explained = true;
            game.show(new TutorialAlert(game.window, String.format(
                    "Now you will choose up to %d cards which sum to a goal without going over.",
                    maxCards)));
            if (potMatch) {
                game.show(new TutorialAlert(game.window,
                        "The goal is the sum of the cards currently in the pot.",
                        game.pots));
            } else {
                game.show(new TutorialAlert(game.window, String.format(
                        "The goal is %d.", maxValue)));
            }
        }
        popup.show();
        game.status = String.format("Select up to %s cards", maxCards);
    }

    public void playerDone() {
        // currentPlayer is 0 at this point, so this counts the human's active cards and also
        // refreshes the popup's sum.
        if (countActive() > maxCards) {
            game.cheat(1);
            game.show(new Alert(game.window, Window.alertIcon, "Too Many Cards",
                    String.format(
                            "You have too many cards selected- you can only use up to %d cards.",
                            maxCards)));
            // SumButton hid the popup before calling here, so it is shown again. The cards stay
            // selected, so the player can deselect some.
            popup.show();
        } else {
            currentPlayer = 1;
            aiPlay();
        }
        game.handleEvent();
    }

    /**
     * Picks greedily from the highest value down, skipping any card that would exceed the goal,
     * until maxCards are chosen; chosen cards are marked by turning them face up. For example,
     * with goal 15, limit 3 and hand 10, 8, 4, 2: it takes 10, skips 8 (18), takes 4 (14), and
     * skips 2 (16). The result is 2 cards worth 14.
     */
    public void aiPlay() {
        int chosen = 0;
        int total = 0;
        int max = max();
        for (Card c : sortedCards(game.players.get(currentPlayer).hand)) {
            if (total + c.value > max) {
                continue;
            }
            c.faceUp = true;
            total += c.value;
            chosen++;
            if (chosen == maxCards) {
                break;
            }
        }
        game.show(new Delay(game.window, String.format(
                "%s selects %s worth %d.",
                game.players.get(currentPlayer).name, plural(chosen), total)));
        game.status = "Waiting for other players...";
        currentPlayer++;
    }

    @Override
    public void dismissAlert(Queueable q) {
        if (!(q instanceof Delay)) {
            return;
        }
        if (currentPlayer >= game.players.size()) {
            int max = max();
            // Starting above zero means the round is reported as a tie when nobody ends at or
            // under the goal. Each new best resets the count to 0, and each later equal sum adds
            // one. For example, sums 12, 15, 15 against goal 15 give a tie.
            int tied = 4;
            int bestValue = -1;
            int bestPlayer = -1;
            for (int z = 0; z < game.players.size(); z++) {
                int value = value(z);
                if (value > bestValue && value <= max) { // going over the goal
                                                         // never wins
                    bestValue = value;
                    bestPlayer = z;
                    tied = 0;
                } else if (value == bestValue) {
                    tied++;
                }
                // Discarding must come after value(z), because it removes exactly the cards that
                // value counts.
                discardActive(z);
            }

            if (tied > 0) {
                game.show(new Alert(game.window, Window.infoIcon, "Round Results",
                        "This round was a tie."));
            } else {
                game.show(new Alert(game.window, Window.infoIcon, "Round Results",
                        String.format("%s won the round.",
                                bestPlayer == 0 ? "You"
                                        : game.players.get(bestPlayer).name)));
                // The human's points go through game.reward; opponents' scores are raised
                // directly.
                if (bestPlayer == 0) {
                    game.reward(3);
                } else {
                    game.players.get(bestPlayer).score += 3;
                }
            }

            game.nextPhase();
        } else {
            aiPlay();
        }

    }

    @Override
    public void select(Card source) {
        // Only cards in the human's hand can be toggled.
        if (!game.players.get(0).hand.contains(source)) {
            return;
        }

        source.active = !source.active;
        layout(0);
        countActive();
    }

    /**
     * Uses the same split as discardActive: the human's active cards and the opponents' face-up
     * cards.
     */
    private int value(int player) {
        int ret = 0;
        for (Card c : game.players.get(player).hand) {
            if (player == 0 && c.active) {
                ret += c.value;
            }
            if (player != 0 && c.faceUp) {
                ret += c.value;
            }
        }
        return ret;
    }

    /**
     * Besides returning the count, this writes the selected sum into popup.value, so the popup's
     * color and text follow each selection.
     */
    private int countActive() {
        int ret = 0;
        int val = 0;
        for (Card c : game.players.get(currentPlayer).hand) {
            if (currentPlayer == 0 && c.active) {
                ret++;
                val += c.value;
            }
            if (currentPlayer != 0 && c.faceUp) {
                ret++;
                val += c.value;
            }
        }
        popup.value = val;
        return ret;
    }

    /**
     * With pot matching, empty pots add nothing. For example, pots holding 7 and 5 plus one empty
     * pot give a goal of 12.
     */
    private int max() {
        if (!potMatch) {
            return maxValue;
        }
        int ret = 0;
        for (Pot p : game.pots) {
            if (p.current != null) {
                ret += p.current.value;
            }
        }
        return ret;
    }

    // put a list of cards in value order, highest value first
    public static List<Card> sortedCards(List<Card> in) {
        List<Card> ret = new ArrayList<>(in);
        // Sorts in ascending value and then reverses. Collections.sort is stable, so equal values
        // end up in reverse input order: [3, 9, 3′] becomes [9, 3′, 3].
        Collections.sort(ret, new Comparator<Card>() {
            @Override
            public boolean equals(Object o) {
                return o == this;
            }

            @Override
            public int compare(Card a, Card b) {
                if (a.value < b.value) {
                    return -1;
                }
                if (a.value > b.value) {
                    return 1;
                }
                return 0;
            }

        });
        Collections.reverse(ret);
        return ret;
    }

    /**
     * Summarises the drawn rules, for example "[sum phase- sum 17, max 3 cards]".
     */
    public String toString() {
        return String.format("[sum phase- %s, max %d cards]",
                potMatch ? "match pot" : "sum " + maxValue, maxCards);
    }

}
