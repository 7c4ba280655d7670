#!/usr/bin/env python3
"""Writes res/raw/gesturesbaybayinchar, the gesture library that FlashCardActivity and
BaybayinTracingActivity load with GestureLibraries.fromRawResource.

The file is in android.gesture.GestureStore's own binary format (version 1, big-endian, as
DataOutputStream writes it):
  short 1, int entryCount; per entry: UTF name, int gestureCount;
  per gesture: long id, int strokeCount; per stroke: int pointCount, then float x, float y,
  long timestamp for each point.

There is one gesture per label that FlashCardActivity compares the top prediction with (the
keys of its letter map, spelled as they are there). The strokes are placeholders, not the
shapes of the Baybayin glyphs: each is a single stroke of four equal segments, turning by the
angles chosen below, so every label has a stroke that the store's sequence-sensitive
recogniser (which compares the first stroke, resampled, centred and scaled, under the best
rotation) tells from all the others.

Run: python3 src/main/gestures/make_gestures.py
"""
import itertools
import math
import os
import struct

LABELS = [
    "A", "Ba", "Ka", "Da", "E", "Ga", "Ha", "La", "Ma", "Na", "Nga", "O", "Pa", "Sa", "Ta", "Wa",
    "Ya", "Be/Bi", "Ke/Ki", "De/Di - Re/Ri", "Ge/Gi", "He/Hi", "Le/Li", "Me/Mi", "Nge/Ngi",
    "Pe/Pi", "Se/Si", "Te/Ti", "We/Wi", "Ye/Yi", "Bo/Bu", "Ko/Ku", "Do/Du - Ro/Ru", "Go/Gu",
    "Ho/Hu", "Lo/Lu", "Mo/Mu", "Ngo/Ngu", "Po/Pu", "So/Su", "To/Tu", "Wo/Wu", "Yo/yu", "B",
    "K", "D/R", "G", "H", "L", "M", "Ng", "P", "S", "T", "W", "Y",
]
SAMPLES = 16          # GestureStore's sequence sample size
SEGMENT = 60.0        # pixels per segment
STEP = 10.0           # pixels between recorded points
TURNS = [-135, -90, -45, 0, 45, 90, 135]


def polyline(turns):
    x, y, heading = 0.0, 0.0, 0.0
    pts = [(x, y)]
    for turn in [0] + list(turns):
        heading += math.radians(turn)
        n = int(SEGMENT / STEP)
        for _ in range(n):
            x += STEP * math.cos(heading)
            y += STEP * math.sin(heading)
            pts.append((x, y))
    return pts


def instance(pts):
    """Resamples to SAMPLES points evenly along the stroke, centres and scales to unit length."""
    lengths = [math.hypot(b[0] - a[0], b[1] - a[1]) for a, b in zip(pts, pts[1:])]
    total = sum(lengths)
    out = []
    for k in range(SAMPLES):
        target = total * k / (SAMPLES - 1)
        acc = 0.0
        for (a, b), seg in zip(zip(pts, pts[1:]), lengths):
            if acc + seg >= target or (a, b) == (pts[-2], pts[-1]):
                r = 0 if seg == 0 else min(1.0, (target - acc) / seg)
                out.append((a[0] + r * (b[0] - a[0]), a[1] + r * (b[1] - a[1])))
                break
            acc += seg
    cx = sum(p[0] for p in out) / len(out)
    cy = sum(p[1] for p in out) / len(out)
    v = [c for p in out for c in (p[0] - cx, p[1] - cy)]
    norm = math.sqrt(sum(c * c for c in v))
    return [c / norm for c in v]


def distance(v1, v2):
    """The recogniser's cosine distance under the best rotation (GestureUtils.minimumCosineDistance)."""
    a = sum(v1[i] * v2[i] + v1[i + 1] * v2[i + 1] for i in range(0, len(v1), 2))
    b = sum(v1[i] * v2[i + 1] - v1[i + 1] * v2[i] for i in range(0, len(v1), 2))
    if a == 0:
        return math.pi / 2
    angle = math.atan(b / a)
    c = math.cos(angle)
    return math.acos(max(-1.0, min(1.0, a * c + b * c * math.tan(angle))))


def choose(count):
    chosen = []
    for turns in itertools.product(TURNS, repeat=3):
        v = instance(polyline(turns))
        if all(distance(v, w) > 0.4 for _, w in chosen):
            chosen.append((turns, v))
            if len(chosen) == count:
                return [t for t, _ in chosen]
    raise SystemExit("only %d distinct strokes" % len(chosen))


def write_utf(out, text):
    data = text.encode("utf-8")
    out.write(struct.pack(">H", len(data)) + data)


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    path = os.path.join(here, "..", "res", "raw", "gesturesbaybayinchar")
    strokes = choose(len(LABELS))
    with open(path, "wb") as out:
        out.write(struct.pack(">hi", 1, len(LABELS)))
        for gesture_id, (label, turns) in enumerate(zip(LABELS, strokes), start=1):
            write_utf(out, label)
            out.write(struct.pack(">i", 1))                 # one gesture for this label
            out.write(struct.pack(">qi", gesture_id, 1))    # its id, one stroke
            pts = [(x + 150.0, y + 150.0) for x, y in polyline(turns)]
            out.write(struct.pack(">i", len(pts)))
            for i, (x, y) in enumerate(pts):
                out.write(struct.pack(">ffq", x, y, 1000 + 10 * i))
    print("wrote %d gestures to %s" % (len(LABELS), os.path.normpath(path)))


if __name__ == "__main__":
    main()
