#!/usr/bin/env python3
"""git merge driver for build/kept-out.txt: a line stays out only while neither side has taken it in.
   git config merge.keptout.driver "python3 build/tools/merge-kept-out.py %O %A %B"  (.gitattributes names it)"""
import sys
base, ours, theirs = (open(p, encoding="utf-8").read().splitlines() for p in sys.argv[1:4])
head = [l for l in ours if l.startswith("#") or not l.strip()]
def body(lines): return {l for l in lines if l.strip() and not l.startswith("#")}
b, o, t = body(base), body(ours), body(theirs)
kept = (o & t) | (o - b) | (t - b)
with open(sys.argv[2], "w", encoding="utf-8") as f:
    f.write("\n".join(head + sorted(kept)) + "\n")
