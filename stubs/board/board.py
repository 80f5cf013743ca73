#!/usr/bin/env python3
"""Stand-in for MeasureMe's device boards (the hardware is not rebuilt here).

Opens a pseudo-terminal, prints the path of its device end (give it to a program as
-DcommPort=PATH), and answers the devices' protocols with readings made from one value:
  - OSC boards (3-byte frames): gray-code sliders (12, 13, 14, 16) answer each login [c, c, 2]
    with the value as a gray-coded position alone; the others acknowledge it with [2, 0, 0],
    then load cells (hang time 3, grip 9) send the value in pounds, doubled, for two seconds and
    their stop frame; jump (10) a reach of the value in inches, doubled, then the jump;
    reaction time (5, 6, 7) the value in ms / 5; chase sequences (8, 17) only the acknowledge.
  - the height sensor (ASCII): after "m2\\r" the round-trip time of sound to the head of a
    person the value in inches tall, every 187 ms, until "\\x03".
  - a running jump: with a negative value, jump (10) sends the reach and then the run-up
    signal [9, 0, 0] instead of the jump.
Usage: board.py [VALUE]   (default 40)
"""
import os
import pty
import sys
import threading
import time
import tty

VALUE = float(sys.argv[1]) if len(sys.argv) > 1 else 40.0
LOAD_CELLS = {3: (3, 4), 9: (10, 11)}  # login code: (data command, stop command)
GRAY_CODES = {12, 13, 14, 16}
REACTION = {5, 6, 7}
ACK_ONLY = {8, 17}
JUMP = 10

master, slave = pty.openpty()
tty.setraw(slave)  # raw: byte 0x03 must pass
print(os.ttyname(slave), flush=True)
lock = threading.Lock()
session = {"code": None, "stop": threading.Event()}


def send(*frame):
    with lock:
        os.write(master, bytes(frame))
    time.sleep(0.15)  # one frame per read on the other end


def word(n):
    n = int(n) & 0xFFFF
    return n >> 8, n & 0xFF


def run_session(code, stop):
    if code in GRAY_CODES:
        hi, lo = word(VALUE)
        send(0, hi ^ (hi >> 1), lo ^ (lo >> 1))
    else:
        send(2, 0, 0)
    if code in LOAD_CELLS:
        data, done = LOAD_CELLS[code]
        end = time.time() + 2
        while time.time() < end and not stop.is_set():
            send(data, *word(VALUE * 2))
        send(done, 0, 0)
    elif code == JUMP:
        time.sleep(1)
        send(8, 0, int(abs(VALUE) * 2) & 0xFF)
        time.sleep(1)
        send(9 if VALUE < 0 else 18, 0, 0)
    elif code in REACTION:
        time.sleep(1)
        send(7, *word(VALUE / 5))
    with lock:
        if session["stop"] is stop:
            session["code"] = None


def login(code):
    with lock:
        if session["code"] == code and code not in GRAY_CODES:
            return  # a board repeats nothing while its activity runs; a slider answers each login
        session["stop"].set()
        session["code"], session["stop"] = code, threading.Event()
        stop = session["stop"]
    threading.Thread(target=run_session, args=(code, stop), daemon=True).start()


def height(stop):
    meters = 3.06 - VALUE / 39.37 + 0.02
    micros = int(meters / 343 * 2 * 1000000)
    while not stop.is_set():
        with lock:
            os.write(master, b"%d\r\n" % micros)
        time.sleep(0.187)


def main():
    last = []
    text = b""
    height_stop = threading.Event()
    height_stop.set()
    while True:
        try:
            data = os.read(master, 256)
        except OSError:
            time.sleep(0.05)
            continue
        for b in data:
            last = (last + [b])[-3:]
            if len(last) == 3 and last[0] == last[1] and last[2] == 2 and \
                    last[0] in set(LOAD_CELLS) | GRAY_CODES | REACTION | ACK_ONLY | {JUMP}:
                login(last[0])
                last = []
            text = (text + bytes([b]))[-8:]
            if text.endswith(b"m2\r") and height_stop.is_set():
                height_stop = threading.Event()
                threading.Thread(target=height, args=(height_stop,), daemon=True).start()
            elif b == 3:
                height_stop.set()


if __name__ == "__main__":
    main()
