/**
 * Card suits; PlayingCard colors Hearts and Diamonds red, all others black.
 */
enum Suits {
   Hearts, Diamonds, Spades, Clubs, TinyHearts, Unos, Periodic
}
