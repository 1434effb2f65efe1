# Stand-in for the park's web service (not the real service): events with places per time, reservations, complaints, and placeholder images, kept in memory.
import argparse
import json
import re
import struct
import threading
import zlib
from collections import Counter
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

PAGE_SIZE = 3
TIMES = {t["id"]: t for t in json.loads((Path(__file__).parent / "events.json").read_text())["times"]}
LOCK = threading.Lock()
RESERVATIONS = []
COMPLAINTS = []
IMAGE_PATH = re.compile(r"/images/([A-Za-z0-9_-]+)\.png")


def png(name, size=64):
    rgb = struct.pack(">I", zlib.crc32(name.encode()))[1:]
    rows = (b"\x00" + rgb * size) * size

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    header = struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b"")


def int_param(query, name):
    try:
        return int(query[name][0])
    except (KeyError, ValueError):
        raise ValueError(f"Missing or invalid parameter: {name}")


def time_view(t, base):
    view = {"id": t["id"], "Time": t["time"], "uStart": t["uStart"], "uEnd": t["uEnd"], "Text1": t["Text1"],
            "Text2": t["Text2"], "Reserv": t["Reserv"], "Full": t["places"] <= 0}
    if t.get("image"):
        view["Image"] = {"url": f"{base}/images/{t['image']}"}
    return view


def refuse(wanted):
    if any(time_id not in TIMES for time_id in wanted):
        return 404, "NotFound", "Unknown event time"
    for t in (TIMES[time_id] for time_id in wanted):
        if not t["Reserv"]:
            return 409, "NotReservable", f"{t['Text1']} on {t['date']} at {t['time']} needs no reservation"
    for time_id, persons in wanted.items():
        if TIMES[time_id]["places"] < persons:
            return 409, "Full", f"Not enough places left: {max(TIMES[time_id]['places'], 0)}"
    return None


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def reply(self, status, body, content_type="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, status, code, message):
        self.reply(status, {"code": code, "message": message})

    def body(self):
        try:
            data = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"null")
        except ValueError:
            raise ValueError("Malformed JSON body")
        if not isinstance(data, dict):
            raise ValueError("Body must be a JSON object")
        return data

    def do_GET(self):
        self.handle_request(self.route_get)

    def do_POST(self):
        self.handle_request(self.route_post)

    def handle_request(self, route):
        url = urlsplit(self.path)
        try:
            route(url.path, parse_qs(url.query))
        except ValueError as e:
            self.error(400, "BadRequest", str(e))

    def route_get(self, path, query):
        image = IMAGE_PATH.fullmatch(path)
        if path == "/GetAppEvents":
            self.get_events(query)
        elif path == "/complaints":
            self.reply(200, COMPLAINTS)
        elif path == "/reservations":
            self.reply(200, RESERVATIONS)
        elif image:
            self.reply(200, png(image.group(1)), "image/png")
        else:
            self.error(404, "NotFound", f"No such resource: {path}")

    def route_post(self, path, query):
        if path == "/SetAppOptions":
            self.set_options(self.body())
        elif path == "/SendComplaint":
            self.send_complaint(self.body())
        else:
            self.error(404, "NotFound", f"No such resource: {path}")

    def get_events(self, query):
        int_param(query, "serviceid")
        event, page = int_param(query, "eventid"), int_param(query, "page")
        base = "http://" + (self.headers.get("Host") or f"127.0.0.1:{self.server.server_port}")
        with LOCK:
            times = sorted((t for t in TIMES.values() if event in (0, t["event"])), key=lambda t: t["uStart"])
            dates = sorted({t["date"] for t in times})
            dates = dates[PAGE_SIZE * page:PAGE_SIZE * page + PAGE_SIZE] if page >= 0 else []
            days = [{"Date": d, "RecreationDateTimes": [time_view(t, base) for t in times if t["date"] == d]}
                    for d in dates]
        self.reply(200, {"periodfrom": dates[0] if dates else "", "periodto": dates[-1] if dates else "",
                         "recreationdates": days})

    def set_options(self, body):
        options = body.get("options")
        if not options or not isinstance(options, list) or not all(isinstance(o, dict) for o in options):
            raise ValueError("options must be a non-empty list of objects")
        try:
            wanted = Counter(int(o["eventid"]) for o in options)
        except (KeyError, TypeError, ValueError):
            raise ValueError("Every option needs an integer eventid")
        with LOCK:
            refusal = refuse(wanted)
            if not refusal:
                for time_id, persons in wanted.items():
                    TIMES[time_id]["places"] -= persons
                RESERVATIONS.extend(options)
        if refusal:
            return self.error(*refusal)
        t = TIMES[int(options[0]["eventid"])]
        self.reply(200, {"message": f"You are registered for {t['Text1']} on {t['date']} at {t['time']}."})

    def send_complaint(self, body):
        if not isinstance(body.get("text"), str) or not body["text"].strip() or "category" not in body:
            raise ValueError("A complaint needs a non-empty text and a category")
        with LOCK:
            COMPLAINTS.append(body)
            n = len(COMPLAINTS)
        self.reply(200, {"message": "Complaint received", "id": n})


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    server = ThreadingHTTPServer(("127.0.0.1", parser.parse_args().port), Handler)
    server.daemon_threads = True
    print(f"Listening on http://127.0.0.1:{server.server_port}")
    server.serve_forever()
