// Stand-in for DKPlayer 3.2.0 AbstractPlayer: the decoder type a PlayerFactory names. This stand-in decodes
// nothing, so the type carries no members.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
