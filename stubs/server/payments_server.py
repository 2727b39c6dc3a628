#!/usr/bin/env python3
"""Stand-in for the app's payments server, which can't be had here. It holds no logic of its own:
every GET or POST under /dashboard/api/ is answered with the JSON file kept for that path in the
data folder (/dashboard/api/user-app-v5/view-cashfree-beneficiary -> DATA/user-app-v5/
view-cashfree-beneficiary.json), or 404 where there is none. Each request's method, path, query
and form fields are printed.

Usage: python3 payments_server.py PORT DATA_FOLDER   (listens on 127.0.0.1; port 0 picks a free one)
Point the app at it with -Dapi.base.url=http://127.0.0.1:PORT/dashboard/api/
"""
import json
import sys
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qsl, unquote, urlsplit

PREFIX = "/dashboard/api/"


def read_body(handler):
    if "chunked" in handler.headers.get("Transfer-Encoding", "").lower():
        body = b""
        while True:
            size = int(handler.rfile.readline().split(b";")[0].strip(), 16)
            body += handler.rfile.read(size)
            handler.rfile.readline()
            if size == 0:
                return body
    return handler.rfile.read(int(handler.headers.get("Content-Length") or 0))


def form_fields(content_type, body):
    """(name, shown value) pairs of a urlencoded or multipart body."""
    if content_type.startswith("application/x-www-form-urlencoded"):
        return parse_qsl(body.decode("utf-8", "replace"), keep_blank_values=True)
    if content_type.startswith("multipart/"):
        message = BytesParser(policy=HTTP).parsebytes(
            b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
        fields = []
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            filename = part.get_filename()
            if filename is not None:
                fields.append((name, "file %r, %d bytes" % (filename, len(data))))
            else:
                fields.append((name, data.decode(part.get_content_charset() or "utf-8", "replace")))
        return fields
    return [("(body)", "%d bytes of %s" % (len(body), content_type or "no type"))] if body else []


class Handler(BaseHTTPRequestHandler):
    data_dir = Path(".")

    def answer(self):
        url = urlsplit(self.path)
        body = read_body(self) if self.command == "POST" else b""
        lines = ["%s %s" % (self.command, url.path)]
        lines += ["  query %s=%s" % pair for pair in parse_qsl(url.query, keep_blank_values=True)]
        lines += ["  %s=%s" % pair for pair in form_fields(self.headers.get("Content-Type", ""), body)]

        path = unquote(url.path)
        file = None
        if path.startswith(PREFIX) and len(path) > len(PREFIX):
            candidate = (self.data_dir / (path[len(PREFIX):].strip("/") + ".json")).resolve()
            if candidate.is_relative_to(self.data_dir) and candidate.is_file():
                file = candidate
        if file is not None:
            status, reply = 200, file.read_bytes()
        else:
            status = 404
            reply = json.dumps({"status": "404", "message": "no data file for " + path}).encode()
        lines.append("  -> %d %s" % (status, file if file else "(no data file)"))
        print("\n".join(lines), flush=True)

        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    do_GET = answer
    do_POST = answer

    def log_message(self, format, *args):
        pass


def main():
    if len(sys.argv) != 3:
        sys.exit("usage: payments_server.py PORT DATA_FOLDER")
    Handler.data_dir = Path(sys.argv[2]).resolve()
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("payments stand-in on http://127.0.0.1:%d%s serving %s"
          % (server.server_port, PREFIX, Handler.data_dir), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
